package alex.mkeja.imageslider;

import alex.mkeja.R;
import alex.mkeja.propertypicture.PropertyPicKotlin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Full-screen browser for a property's pictures, one page per picture. The pictures come in the
 * starting Intent under the R.string.pictures key. ImageSliderRecyclerViewAdapter recognises this
 * class: here it shows each picture in a zoomable PhotoView and writes "n / total" in the action
 * bar, and a tap does not open another browser.
 */
public class PicBrowser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(Color.BLACK);
        setContentView(recyclerView);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<PropertyPicKotlin> pics = getPics();
        Timber.d("pictures to browse: %s", pics.size());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ImageSliderRecyclerViewAdapter(this, pics));
        // One picture per swipe, as in the slider of the details screens.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * The list may have been put as a parcelable array list or as a Serializable ArrayList (or
     * array). A missing list gives an empty browser rather than a crash.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<PropertyPicKotlin> getPics() {
        String key = getString(R.string.pictures);
        ArrayList<PropertyPicKotlin> pics = null;
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        if (extra instanceof ArrayList) {
            pics = (ArrayList<PropertyPicKotlin>) extra;
        } else if (extra instanceof PropertyPicKotlin[]) {
            pics = new ArrayList<>();
            for (PropertyPicKotlin pic : (PropertyPicKotlin[]) extra) {
                pics.add(pic);
            }
        } else {
            Timber.d("no pictures in the intent under %s", key);
        }
        return pics == null ? new ArrayList<>() : pics;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
