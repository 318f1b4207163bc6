/*
 * Drives the room-selection screen shared by Rooms and PropertyFilterRoomSelection. It reads the
 * host activity's intent extras, fetches every room through RoomRepository, and fills a
 * RecyclerView with a RoomAdapter that preselects the rooms passed in. The three type buttons
 * switch the adapter's selection mode, and the adapter's mode LiveData in turn decides which
 * button is highlighted, so highlighting follows the adapter even when the adapter changes mode
 * itself. The host calls loadBundle and then getBundle to collect the result.
 */
package alex.mkeja.rooms;

import alex.mkeja.R;
import alex.mkeja.houseupload.roomselection.roomspaging.RoomAdapter;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import timber.log.Timber;

public class RoomUtility implements OnActivityResultListener, View.OnClickListener {
    /**
     * Tags this class's own fetch; onActivityResult ignores any other request code.
     */
    private static int GET_ALL_ROOMS_REQUEST_CODE = 100;

    private Button btSingleRoom;
    private Button btBedsitter;
    private Button btOther;

    private ArrayList<RoomKotlin> rooms = new ArrayList<>();
    private RoomAdapter roomsAdapter;
    private Activity activity;
    private FrameLayout horizontalProgressBarFrameLayout;
    private FrameLayout loadMoreProgressBarFrameLayout;
    private Bundle bundle;

    public RoomUtility(Activity activity) {
        this.activity = activity;
        bundle = activity.getIntent().getExtras();
        // Requires the starting intent to carry extras, since the result of getExtras is used
        // directly. The rooms entry may be absent, which leaves existingRooms null.
        existingRooms = (ArrayList<RoomKotlin>) bundle.getSerializable(activity.getString(R.string.rooms));

        initializeViews();
        getAllRooms();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == GET_ALL_ROOMS_REQUEST_CODE){
            hideProgressBar();
            if(resultCode ==Activity.RESULT_OK){
                // Replaces the empty starting list. The adapter is built, with existingRooms as
                // its starting selection, only when Utility.isListValid accepts the list; until
                // then, clicks and loadBundle do nothing.
                rooms = (ArrayList<RoomKotlin>) data.getSerializableExtra(activity.getString(R.string.rooms));
                if(Utility.isListValid(rooms)){
                    setupAllRooms(existingRooms);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The type buttons do nothing until the adapter exists, that is, until the first accepted
        // load.
        if(roomsAdapter == null){
            return;
        }
        if(view.equals(btSingleRoom)){
            roomsAdapter.changeSelectionMode(RoomAdapter.SINGLE_ROOM_SELECTION);
        }else if(view.equals(btBedsitter)){
            roomsAdapter.changeSelectionMode(RoomAdapter.BEDSITTER_SELECTION);
        }else if(view.equals(btOther)){
            roomsAdapter.changeSelectionMode(RoomAdapter.OTHER);
        }
    }

    private void initializeViews() {
        btSingleRoom = activity.findViewById(R.id.bt_single);
        btSingleRoom.setOnClickListener(this);
        btBedsitter = activity.findViewById(R.id.bt_bedsitter);
        btBedsitter.setOnClickListener(this);
        btOther = activity.findViewById(R.id.bt_other);
        btOther.setOnClickListener(this);

        // Other starts highlighted; once the adapter exists, highlighting follows its mode.
        selectButton(btOther);

        getAllRooms();
    }

    private void getAllRooms() {
        // onActivityResult hides this bar again whatever the result code, as long as the request
        // code matches.
        showProgressBar();
        RoomRepository roomRepository = new RoomRepository();
        roomRepository.getAllRooms(activity,GET_ALL_ROOMS_REQUEST_CODE,this);
    }

    private void showProgressBar(){
        // The view is looked up on first use and then cached in the field.
        if(horizontalProgressBarFrameLayout ==null){
            horizontalProgressBarFrameLayout = activity.findViewById(R.id.horizontal_progress_bar_frame_layout);
        }
        horizontalProgressBarFrameLayout.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar(){
        if(horizontalProgressBarFrameLayout !=null){
            horizontalProgressBarFrameLayout.setVisibility(View.GONE);
        }
    }

    private void showLoadMoreProgressBar(){
        if(loadMoreProgressBarFrameLayout ==null){
            loadMoreProgressBarFrameLayout = activity.findViewById(R.id.load_more_progress_bar);
        }
        // The horizontal bar is hidden before the load-more bar appears, so only one of the two
        // shows at a time.
        hideProgressBar();
        loadMoreProgressBarFrameLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoadMoreProgressBar(){
        if(loadMoreProgressBarFrameLayout !=null){
            loadMoreProgressBarFrameLayout.setVisibility(View.GONE);
        }
    }

    private void hideAllProgressBars() {
        hideProgressBar();
        hideLoadMoreProgressBar();
    }

    private void setupAllRooms(ArrayList<RoomKotlin> selectedRooms) {
        RecyclerView recyclerView = activity.findViewById(R.id.rooms_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

        // The adapter receives the fetched list and the preselected list as separate arguments.
        roomsAdapter = new RoomAdapter(activity,rooms,selectedRooms);
        recyclerView.setAdapter(roomsAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The cast requires the host activity to be a LifecycleOwner, which both AppCompatActivity
        // hosts are; the observation ends with that lifecycle.
        roomsAdapter.getModeLiveData().observe((LifecycleOwner) activity, mode -> {
            if(mode == RoomAdapter.SINGLE_ROOM_SELECTION){
                selectButton(btSingleRoom);
            }else if(mode == RoomAdapter.BEDSITTER_SELECTION){
                selectButton(btBedsitter);
            }else if(mode == RoomAdapter.OTHER){
                selectButton(btOther);
            }
        });
    }

    /**
     * Keeps exactly one of the three buttons highlighted; any other button changes nothing.
     */
    private void selectButton(Button button) {
        if(button.equals(btSingleRoom)){
            highlightButton(btSingleRoom);
            deHighlightButton(btBedsitter);
            deHighlightButton(btOther);
        }else if(button.equals(btBedsitter)){
            highlightButton(btBedsitter);
            deHighlightButton(btSingleRoom);
            deHighlightButton(btOther);
        }else if(button.equals(btOther)){
            highlightButton(btOther);
            deHighlightButton(btSingleRoom);
            deHighlightButton(btBedsitter);
        }
    }

    private void highlightButton(Button button) {
        button.setBackgroundColor(ContextCompat.getColor(activity,R.color.dark_blue));
        button.setTextColor(ContextCompat.getColor(activity,R.color.white));
    }

    private void deHighlightButton(Button button) {
        button.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
        button.setTextColor(ContextCompat.getColor(activity,R.color.dark_blue));
    }

    /**
     * Rooms passed in under the rooms key, used as the adapter's starting selection.
     */
    private ArrayList<RoomKotlin> existingRooms;
    /**
     * Once rooms have loaded, overwrites the rooms key of the shared bundle, so getBundle
     * afterwards returns the chosen rooms instead of the ones passed in.
     */
    public void loadBundle() {
        if(roomsAdapter == null){
            return;
        }
        ArrayList<RoomKotlin> selected = roomsAdapter.getSelectedRooms();
        Timber.d("no of selected rooms: %s",selected.size());
        bundle.putSerializable(activity.getString(R.string.rooms), selected);
    }

    /**
     * Returns the bundle taken from the intent at construction. It carries the selected rooms only
     * after a loadBundle call made once the adapter existed.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
