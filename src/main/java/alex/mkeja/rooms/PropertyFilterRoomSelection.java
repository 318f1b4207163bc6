/*
 * Shows the room-type picker as a filter step and returns the chosen rooms to the caller as an
 * activity result; RoomUtility handles all loading and selection.
 */
package alex.mkeja.rooms;

import alex.mkeja.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class PropertyFilterRoomSelection extends AppCompatActivity implements View.OnClickListener {
    private Button btSubmit;
    private RoomUtility roomUtility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_filter_room_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btSubmit = findViewById(R.id.bt_next);
        btSubmit.setText(R.string.submit);
        btSubmit.setOnClickListener(this);

        // RoomUtility reads this activity's intent extras and looks up views, so it must be built
        // after setContentView.
        roomUtility =  new RoomUtility(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if(view.equals(btSubmit)){

            Intent intent = new Intent();
            // loadBundle must run before getBundle. If the rooms have not loaded yet, loadBundle
            // returns early and the incoming bundle is sent back unchanged.
            roomUtility.loadBundle();
            intent.putExtras(roomUtility.getBundle());
            setResult(RESULT_OK,intent);
            finish();

        }
    }
}
