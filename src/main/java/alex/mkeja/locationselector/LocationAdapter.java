/*
 * Binds a list of counties, constituencies or wards to rows and turns a tap into the next step of
 * the selection. Each row has a name, a section title used only in search mode, and an 'All in'
 * option that can appear only on the first row outside search mode. Tapping a county or
 * constituency opens the next selection screen with the strict level and
 * FLAG_ACTIVITY_FORWARD_RESULT. Tapping a ward or an 'All in' option sets an OK result carrying a
 * strict level and a location id, then finishes the host activity. setFilter replaces the whole
 * list, and setSearchMode, called by filterLocation, decides which layout rules apply on the next
 * bind.
 */
package alex.mkeja.locationselector;

import alex.mkeja.R;
import alex.mkeja.location.Constituency;
import alex.mkeja.location.County;
import alex.mkeja.location.Location;
import alex.mkeja.location.LocationLists;
import alex.mkeja.location.Ward;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

//** An adapter for the location recyclerview

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder>
{
    /**
     * Host activity, used for inflating rows, reading strings and its intent, starting the next
     * screen and setting its result.
     */
    private Activity activity;
    /**
     * Replaced as a whole by setFilter; the list passed in is kept by reference.
     */
    private ArrayList<? extends Location> locations;
    /**
     * False until filterLocation sets it; true means the list may mix kinds and needs section
     * titles.
     */
    private boolean searchMode;
    /**
     * Handed on to the next screen and used to decide which 'All in' options appear.
     */
    private int strictLevel;

    public LocationAdapter(Activity activity, int strictLevel, ArrayList<? extends Location> locations){
        this.activity = activity;
        this.locations = locations;
        this.strictLevel = strictLevel;
    }
    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.location_selection_recycler_view_layout,
                viewGroup, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder locationViewHolder, int i)
    {
        Location location = locations.get(i);

        // Search results come grouped by kind, so a title shows on row 0 and wherever the class
        // differs from the row above. For example, [County, County, Ward] gets titles on rows 0
        // and 2.
        if (isSearchMode())
        {
            // The 'All in' option is always hidden in a mixed search list.
            locationViewHolder.tvAnyLocation.setVisibility(View.GONE);
            if (i == 0){
                locationViewHolder.tvLocationTitle.setText(getLocationTitle(location));
                locationViewHolder.tvLocationTitle.setVisibility(View.VISIBLE);
            }
            else
            {
                //Check if the title has changed from the one above i.e counties, constituencies or wards
                if (!location.getClass().equals(locations.get(i - 1).getClass()))
                {
                    locationViewHolder.tvLocationTitle.setText(getLocationTitle(location));
                    locationViewHolder.tvLocationTitle.setVisibility(View.VISIBLE);
                }

                else{
                    // Rows are recycled, so visibility is set on every bind rather than left over
                    // from an earlier item.
                    locationViewHolder.tvLocationTitle.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            setupAnyLocationTextView(locationViewHolder, location, i);
            locationViewHolder.tvLocationTitle.setVisibility(View.GONE);
        }

        //Setup the location name
        locationViewHolder.tvName.setOnClickListener(v -> {} );
        locationViewHolder.tvName.setText(location.getName());
        locationViewHolder.tvName.setOnClickListener(v -> {
            if(location.getClass() == County.class)
            {
                //Move the user to select the constituency
                Intent intent = new Intent(activity, ConstituencySelection.class);
                // The county id goes under the county key, which ConstituencySelection reads as
                // its countyId.
                intent.putExtra(activity.getString(R.string.county), location.getId());
                intent.putExtra(activity.getString(R.string.location_strict_level), strictLevel);
                // This activity finishes right after, so the next screen's setResult goes back to
                // whoever started this one for a result.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                activity.startActivity(intent);
                activity.finish();
            }
            else if(location.getClass() == Constituency.class)
            {
                //Move the user to select the ward
                Intent intent = new Intent(activity, WardSelection.class);
                intent.putExtra(activity.getString(R.string.constituency), location.getId());
                intent.putExtra(activity.getString(R.string.location_strict_level), strictLevel);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                activity.startActivity(intent);
                activity.finish();
            }

            else if (location.getClass() == Ward.class)
            {
                // A ward is the last level, so tapping one ends the selection with strict level 3
                // and the ward's id.
                Intent intent = new Intent();
                intent.putExtra(activity.getString(R.string.location_strict_level), 3);
                intent.putExtra(activity.getString(R.string.location_id), location.getId());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });




    }

    /**
     * Sets the 'All in' option for row 0 from the first item's class and the strict level, and
     * hides it on every other row. A county list at level 4 returns level 4 with id -1. A
     * constituency list at level 1 or 4 returns level 1 with the county id. A ward list at any
     * level except 3 returns level 2 with the constituency id.
     */
    private void setupAnyLocationTextView(LocationViewHolder locationViewHolder, Location location, int i)
    {
        if (i == 0)
        {
            //The user can select the first item, 'in {2ND_LEVEL_LOCATION}' to set the location as its parent

            if (location.getClass().equals(County.class))
            {
                // Only at strict level 4 may the user leave the county unspecified; the result
                // then carries id -1.
                if(strictLevel == 4)
                {
                    locationViewHolder.tvAnyLocation.setVisibility(View.VISIBLE);
                    //Set the onClickListener
                    locationViewHolder.tvAnyLocation.setOnClickListener(v ->
                    {
                        Intent intent = new Intent();
                        intent.putExtra(activity.getString(R.string.location_strict_level), 4);
                        intent.putExtra(activity.getString(R.string.location_id), -1);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    });
                }
                else
                {
                    locationViewHolder.tvAnyLocation.setVisibility(View.GONE);
                }

            }
            else if (location.getClass().equals(Constituency.class))
            {
                if(strictLevel == 1 || strictLevel == 4)
                {
                    locationViewHolder.tvAnyLocation.setVisibility(View.VISIBLE);
                    //Get the id of the selected county
                    int countyId = activity.getIntent().getIntExtra(activity.getString(R.string.county), -1);
                    // The county id comes from the host activity's intent, where this adapter put
                    // it when starting ConstituencySelection; without a positive id the option is
                    // hidden.
                    if (countyId > 0) {
                        // The name comes from LocationLists and builds a label such as "All in "
                        // followed by the county's name.
                        County county = LocationLists.getCounty(countyId);
                        String text = "All in " + county.getName();
                        locationViewHolder.tvAnyLocation.setText(text);

                        locationViewHolder.tvAnyLocation.setOnClickListener(v ->
                        {
                            Intent intent = new Intent();
                            intent.putExtra(activity.getString(R.string.location_strict_level), 1);
                            intent.putExtra(activity.getString(R.string.location_id),countyId);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        });
                    } else {
                        locationViewHolder.tvAnyLocation.setVisibility(View.GONE);
                    }
                }
                else
                {
                    locationViewHolder.tvAnyLocation.setVisibility(View.GONE);
                }
            }
            else if (location.getClass().equals(Ward.class))
            {
                if(strictLevel != 3)
                {
                    locationViewHolder.tvAnyLocation.setVisibility(View.VISIBLE);
                    //Get the id of the selected constituency
                    int constituencyId = activity.getIntent().getIntExtra(activity.getString(R.string.constituency), -1);
                    // The constituency id comes from the host activity's intent, which this
                    // adapter filled when it started WardSelection.
                    if (constituencyId > 0)
                    {
                        Constituency constituency = LocationLists.getConstituency(constituencyId);
                        String text = "All in " + constituency.getName();
                        locationViewHolder.tvAnyLocation.setText(text);
                        //Set the onClickListener
                        locationViewHolder.tvAnyLocation.setOnClickListener(v ->
                        {
                            Intent intent = new Intent();
                            intent.putExtra(activity.getString(R.string.location_strict_level), 2);
                            intent.putExtra(activity.getString(R.string.location_id), constituencyId);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        });
                    }
                }
                else
                {
                    locationViewHolder.tvAnyLocation.setVisibility(View.GONE);
                }

            }
        }
        else
        {
            locationViewHolder.tvAnyLocation.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount()
    {
        return locations.size();
    }

    /**
     * Replaces the list reference and redraws every row, with no item-level diffing.
     */
    public void setFilter(ArrayList<Location> locationArrayList)
    {
        locations = locationArrayList;
        notifyDataSetChanged();
    }

    //A subclass of RecyclerView's ViewHolder class
    class LocationViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tvName;
        private TextView tvLocationTitle;
        private TextView tvAnyLocation;

        /**
         * Each holder looks up its three views once, so binding avoids repeated findViewById
         * calls.
         */
        LocationViewHolder(@NonNull View itemView)
        {
            super(itemView);


            //Initialize the textViews for name, title and the 'All in' option
            tvName = itemView.findViewById(R.id.tv_location_name);
            tvLocationTitle = itemView.findViewById(R.id.tv_location_title);
            tvAnyLocation = itemView.findViewById(R.id.tv_any_location);

        }
    }

    public boolean isSearchMode()
    {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode)
    {
        this.searchMode = searchMode;
    }

    /**
     * Gives the section title for search mode; returns null for any class other than the three
     * handled.
     */
    private String getLocationTitle(Location location)
    {
        if(location.getClass().equals(County.class))
        {
            return activity.getString(R.string.counties);
        }
        else if (location.getClass().equals(Constituency.class))
        {
            return activity.getString(R.string.constituencies);
        }
        else if (location.getClass().equals(Ward.class))
        {
            return activity.getString(R.string.wards);
        }
        return null;
    }
}
