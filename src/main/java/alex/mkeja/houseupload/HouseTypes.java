/*
 * Lets the user mark the property being uploaded as a rental or as for sale, reading and writing
 * that choice in the extras Bundle passed between upload screens. onCreate keeps the incoming
 * extras, wires the Next button and then calls setup, which checks the matching radio button from
 * any stored house type. Next calls loadBundle to write the choice into that same Bundle and
 * forwards it to Rooms. Back forwards it to MinMaxPrice or simply closes, depending on what the
 * extras say about the property.
 */
package alex.mkeja.houseupload;

import alex.mkeja.R;
import alex.mkeja.property.Property;
import alex.mkeja.propertylisting.MinMaxPrice;
import alex.mkeja.rooms.Rooms;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class HouseTypes extends AppCompatActivity {

    private RadioButton rbRental;
    private RadioButton rbForSale;

    private Button btNext;

    private Bundle bundle;//initialized onCreate

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_house_types);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This same object is later written to by loadBundle and forwarded whole, so values set by
        // earlier screens travel on unchanged.
        bundle = getIntent().getExtras();

        rbRental = findViewById(R.id.rb_rental);
        rbForSale = findViewById(R.id.rb_for_sale);

        btNext = findViewById(R.id.bt_next);

        // The choice is written into the bundle before it is attached to the intent, and finish
        // takes this screen off the back stack once Rooms opens.
        btNext.setOnClickListener(v -> {
            loadBundle();

            Intent intent = new Intent(HouseTypes.this, Rooms.class);
            intent.putExtras(bundle);

            startActivity(intent);
            finish();
        });

        // Runs after the radio buttons are found, because setup checks one of them.
        setup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the toolbar arrow through onBackPressed so both back paths share the same routing.
        if (item.getItemId() == android.R.id.home) {
            //called when the back arrow button on action bar is pressed
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = null;

        // Back goes to MinMaxPrice only when the extras mark a request property rather than an
        // actual one; otherwise it only closes this screen.
        if(!Utility.isActualPropertyFromBundle(this, bundle)
                && Utility.isRequestPropertyFromBundle(this, bundle)){

            intent = new Intent(this, MinMaxPrice.class);
        }

        if(intent != null){
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Runs on both branches, so this screen always closes on back.
        finish();
    }

    private void setup(){
        if(bundle != null
                && bundle.getInt(getString(R.string.house_type)) != -1){

            int houseType = bundle.getInt(getString(R.string.house_type));

            // 1 = rental, 2 = for sale
            if(houseType == Property.HouseType.RENTAL){
                rbRental.setChecked(true);

            }else if(houseType == Property.HouseType.FOR_SALE){
                rbForSale.setChecked(true);
            }
        }
    }

    private void loadBundle(){
        // If neither button is checked, the ternary falls through to FOR_SALE.
        int houseType = rbRental.isChecked() ? Property.HouseType.RENTAL : Property.HouseType.FOR_SALE;

        bundle.putInt(getString(R.string.house_type), houseType);
    }
}
