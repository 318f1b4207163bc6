/*
 * Shows each kind of room with a quantity and plus/minus buttons, keeping counts directly on the
 * RoomKotlin objects of the list it was given. A mode held in modeLiveData decides whether those
 * buttons work: in OTHER mode the user edits counts freely, while the bedsitter and single-room
 * modes overwrite every quantity with a preset and grey the buttons out. The constructor first
 * gives the living room a count of one, then swaps in any previously saved rooms. Callers switch
 * modes with changeSelectionMode, watch the mode through getModeLiveData and read the result with
 * getSelectedRooms, which keeps rooms whose quantity is above zero.
 */
package alex.mkeja.houseupload.roomselection.roomspaging;

import alex.mkeja.R;
import alex.mkeja.rooms.RoomKotlin;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {

    /**
     * Values stored in modeLiveData: 1 and 2 lock the steppers after applying a preset, and 3
     * leaves manual editing on.
     */
    public static int SINGLE_ROOM_SELECTION = 1;
    public static int BEDSITTER_SELECTION = 2;
    public static int OTHER = 3;

    private Activity activity;

    /**
     * Stored by reference, not copied: quantity changes and the replacements made in
     * setSelectedRooms land in the caller's list.
     */
    private ArrayList<RoomKotlin> rooms;

    /**
     * Read on every bind to decide whether the steppers are enabled, so it must be set before any
     * refresh that should reflect a new mode.
     */
    private MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();

    public RoomAdapter(Activity activity, ArrayList<RoomKotlin> rooms,
                       ArrayList<RoomKotlin> selectedRooms) {
        this.activity = activity;
        this.rooms = rooms;

        // The living-room default is applied first so that saved rooms swapped in afterwards
        // override it.
        setInitialLivingRoomQuantityToBeOne();

        // Initial mode
        modeLiveData.setValue(OTHER);

        if(Utility.isListValid(selectedRooms)){
            setSelectedRooms(selectedRooms);
        }

        // Works with getItemId, which uses each room's id, so ids must be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        View view = LayoutInflater.from(context)
                .inflate(R.layout.rooms_recycler_view_layout, parent, false);

        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, int position) {
        RoomKotlin room = rooms.get(position);

        holder.tvTitle.setText(room.getPluralName());

        // A mode value other than the three constants matches neither branch and leaves the
        // buttons as the recycled view last had them.
        if(modeLiveData.getValue() == SINGLE_ROOM_SELECTION
        || modeLiveData.getValue() == BEDSITTER_SELECTION){

            disableIncrementDecrementImageView(holder.ivIncrement, holder.ivDecrement);
        }else if (modeLiveData.getValue() == OTHER){

            enableIncrementDecrementImageView(holder.ivIncrement, holder.ivDecrement);
        }

        holder.tvRoomQuantity.setText(String.valueOf(room.getQuantity()));

        holder.ivIncrement.setOnClickListener(v -> {
            room.incrementQuantity();
            notifyItemChanged(position);
        });

        // Keeps at least one living room: at quantity 1 the press is ignored, while a bedroom at 2
        // drops to 1.
        holder.ivDecrement.setOnClickListener(v -> {
            if(!(room.getSingularName().equalsIgnoreCase(activity.getString(R.string.living_room))
                    && room.getQuantity() == 1)){

                room.decrementQuantity();
                notifyItemChanged(position);
            }
        });

        // A count above zero shows white text on dark blue; zero shows the reverse.
        if(room.getQuantity() > 0){
            highlight(holder);
        }else{
            deHighlight(holder);
        }
    }

    /**
     * Only a living room at zero is raised, so one saved with 2 keeps its count.
     */
    private void setInitialLivingRoomQuantityToBeOne(){
        for(RoomKotlin roomKotlin: rooms){
            if(roomKotlin.getSingularName().equalsIgnoreCase(activity.getString(R.string.living_room))
                    && roomKotlin.getQuantity() == 0){

                roomKotlin.incrementQuantity();
            }
        }
    }

    /**
     * Bedsitter preset: living room, bedrooms and toilets each get 1 and every other room gets 0.
     */
    private void bedsitterMode(){

        for(RoomKotlin room: rooms){
            if(room.getSingularName().equalsIgnoreCase(activity.getString(R.string.living_room))
            || room.getPluralName().equalsIgnoreCase(activity.getString(R.string.bedrooms))
            || room.getPluralName().equalsIgnoreCase(activity.getString(R.string.toilets))){

                room.setQuantity(1);
            }else{
                room.setQuantity(0);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Single-room preset: the living room gets 1 and every other room gets 0.
     */
    private void singleRoomMode(){

        for(RoomKotlin room: rooms){
            if(room.getSingularName().equalsIgnoreCase(activity.getString(R.string.living_room))){
                room.setQuantity(1);
            }else{
                room.setQuantity(0);
            }
        }

        notifyDataSetChanged();
    }

    private void highlight(RoomViewHolder holder){
        holder.tvRoomQuantity.setBackgroundColor(ContextCompat.getColor(activity,
                R.color.dark_blue));

        holder.tvRoomQuantity.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
    }

    private void deHighlight(RoomViewHolder holder){
        holder.tvRoomQuantity.setBackgroundColor(ContextCompat.getColor(activity,
                android.R.color.white));

        holder.tvRoomQuantity.setTextColor(ContextCompat.getColor(activity, R.color.dark_blue));
    }

    /**
     * Sets the mode first so the rebinds triggered below read the new value and lock or unlock the
     * buttons to match.
     */
    public void changeSelectionMode(int mode){
        modeLiveData.setValue(mode);

        if(mode == BEDSITTER_SELECTION){
            bedsitterMode();
        }else if(mode == SINGLE_ROOM_SELECTION){
            singleRoomMode();
        }else if(mode == OTHER){
            // OTHER changes no quantities, so counts left by an earlier preset stay and only the
            // buttons are re-enabled.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public long getItemId(int position) {
        RoomKotlin room = rooms.get(position);
        return room.getId();
    }

    class RoomViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTitle;
        private TextView tvRoomQuantity;

        private ImageView ivIncrement;
        private ImageView ivDecrement;

        public RoomViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_room_title);
            tvRoomQuantity = itemView.findViewById(R.id.tv_room_quantity);

            ivIncrement = itemView.findViewById(R.id.iv_increment);
            ivDecrement = itemView.findViewById(R.id.iv_decrement);
        }
    }

    /**
     * Hands out the live object itself, so callers can observe mode changes.
     */
    public MutableLiveData<Integer> getModeLiveData() {
        return modeLiveData;
    }

    /**
     * Null checks let a row layout without these views bind without failing.
     */
    private void disableIncrementDecrementImageView(ImageView ivIncrement, ImageView ivDecrement){
        if(ivIncrement != null) {
            ivIncrement.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_gray));

            ivIncrement.setEnabled(false);
        }

        if(ivDecrement != null) {
            ivDecrement.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.remove_gray));

            ivDecrement.setEnabled(false);
        }
    }

    private void enableIncrementDecrementImageView(ImageView ivIncrement, ImageView ivDecrement){

        if(ivIncrement != null) {
            ivIncrement.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.add_deep_purple));

            ivIncrement.setEnabled(true);
        }

        if(ivDecrement != null) {
            ivDecrement.setImageDrawable(ContextCompat.getDrawable(activity,
                    R.drawable.remove_deep_purple));

            ivDecrement.setEnabled(true);
        }
    }

    private void setSelectedRooms(ArrayList<RoomKotlin> selectedRooms){
        for(RoomKotlin room: selectedRooms){
            // Matches by room id (equality would include the quantity) and swaps in the saved
            // object, which carries the saved quantity.
            int index = -1;
            // The loop does not stop at the first match, so if two entries share an id, the last
            // one is replaced.
            for (int i = 0; i < rooms.size(); i++) if (rooms.get(i).getId() == room.getId()) index = i;
            rooms.set(index, room);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own room objects; after singleRoomMode, for example, only the living
     * room comes back.
     */
    public ArrayList<RoomKotlin> getSelectedRooms(){
        ArrayList<RoomKotlin> selectedRooms = new ArrayList<>();

        for(RoomKotlin room: rooms){
            if(room.getQuantity() > 0){
                selectedRooms.add(room);
            }
        }

        return selectedRooms;
    }
}
