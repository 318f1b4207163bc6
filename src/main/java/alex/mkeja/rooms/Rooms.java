/*
 * Room-selection step of the house flow. RoomUtility fetches and shows the rooms, and Next stores
 * the selection in the bundle and, for house bundles, returns it to the caller. Back reopens
 * HouseTypes with the bundle.
 */
package alex.mkeja.rooms;

import alex.mkeja.R;
import alex.mkeja.houseupload.HouseTypes;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Rooms extends AppCompatActivity implements View.OnClickListener {
    private Button btNext;

    private RoomUtility roomUtility;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rooms);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_rooms);

        btNext = findViewById(R.id.bt_next);

        btNext.setOnClickListener(this);

        roomUtility = new RoomUtility(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            // The Up button goes through the onBackPressed override below, so it also reopens
            // HouseTypes.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if(view.equals(btNext)) {
            roomUtility.loadBundle();
            // Stays null when the bundle is neither house kind; then no result is set, and the
            // caller sees the default cancelled result.
            Intent intent= null;
            Bundle bundle = roomUtility.getBundle();
            // The request-house check comes first, and the actual-house check runs only when it
            // returns false. A house of either kind hands the bundle back to the screen that
            // started this one (no later step exists); anything else only closes this screen.
            if (Utility.isRequestHouseFromBundle(Rooms.this,bundle)
                    || Utility.isActualHouseFromBundle(Rooms.this,bundle)) {
                intent = new Intent();
            }
            if (intent != null) {
                intent.putExtras(roomUtility.getBundle());
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and then HouseTypes is started with the
        // current bundle. loadBundle is not called here, so the rooms entry holds whatever Next
        // last stored, or else the incoming rooms.
        super.onBackPressed();
        Intent intent =new Intent(this, HouseTypes.class);
        intent.putExtras(roomUtility.getBundle());
        startActivity(intent);
        finish();
    }
}
