/*
 * Shows a paged list of properties that match a property request, using one row layout for houses
 * and another for land. getItemViewType picks the row type from the property kind, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills in the price,
 * location, size details, owner name and picture, and a type badge, and loads the first property
 * picture with Glide. onViewRecycled cancels those image loads before a row is reused. When the
 * host forwards an OK result for the like/dislike request code, onActivityResult toggles the liked
 * flag of the item at the returned position and rebinds that row.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.property.House;
import alex.mkeja.property.Land;
import alex.mkeja.property.Property;
import alex.mkeja.propertylisteners.OnActivityResult;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.utility.Utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import timber.log.Timber;

public class RequestMatchesPropertyPagedAdapter extends PagedListAdapter<Property, RecyclerView.ViewHolder> implements OnActivityResult {

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder; they only
     * need to differ from each other and from RecyclerView.INVALID_TYPE.
     */
    private static final int HOUSE_ITEM_TYPE = 1;
    private static final int LAND_ITEM_TYPE = 2;
    /**
     * Serves as the context for inflating rows, reading strings, colors and dimensions, and
     * starting Glide requests, so image loads follow this activity's lifecycle.
     */
    private Activity activity;

    /**
     * The diff callback to be used while determining if 2 items are the same
     */
    private static DiffUtil.ItemCallback<Property> DIFF_CALLBACK = new DiffUtil.ItemCallback<Property>() {
        // Two entries count as the same item when their ids match, the same id that getItemId
        // reports as the stable id.
        @Override
        public boolean areItemsTheSame(@NonNull Property oldItem, @NonNull Property newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull Property oldItem, @NonNull Property newItem) {
            // Contents are compared with equals, so an item that keeps its id but changed is
            // rebound when a new list arrives. Changes made in place depend on notifyItemChanged,
            // as in onActivityResult.
            return oldItem.equals(newItem);
        }
    };
    /**
     * Request code for liking or disliking a property in a request
     */
    public static final int PROPERTY_ADAPTER_PROPERTY_LIKE_DISLIKE_LOGIN_REQUEST_CODE = 101;

    /**
     * Listener used to communicate with parent activities or fragments when there is need to show or hide progress bar
     */
    public interface ProgressBarListener {
        /**
         * Called when there is a process the user needs to wait for
         */
        void showProgressBar();

        /**
         * Called when the process the user was waiting for is done
         */
        void hideProgressBar();
    }

    /**
     * Stable ids let RecyclerView keep each row tied to its property id across list updates; this
     * setting must be made before the adapter has observers, which holds in the constructor.
     */
    public RequestMatchesPropertyPagedAdapter(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        setHasStableIds(true);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout, and the holder class created here is what
        // onBindViewHolder later tests with instanceof.
        if (viewType == HOUSE_ITEM_TYPE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.property_request_matches_recycler_view_house_preview, parent, false);
            return new HouseViewHolder(view);
        } else if (viewType == LAND_ITEM_TYPE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.property_request_matches_recycler_view_land_preview, parent, false);
            return new LandViewHolder(view);
        } else {
            //view not found
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Houses are checked first, so a property for which both checks hold is shown as a house.
        if (getItem(position).isPropertyHouse()) {
            return HOUSE_ITEM_TYPE;
        }
        if (getItem(position).isPropertyLand()) {
            return LAND_ITEM_TYPE;
        }
        return RecyclerView.INVALID_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class mirrors the type chosen in getItemViewType, so the casts to House or
        // Land below match the kind of property at this position.
        final Property property = getItem(position);
        if (holder instanceof HouseViewHolder) {
            HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
            House house = (House) property;
            Timber.d("id: %s", house.getId());
            //show the price of the house
            String priceString = "Ksh " + Utility.getPriceString(property.getPrice());
            houseViewHolder.tvPrice.setText(priceString);
            //show the property location chosen
            String location = Utility.getPropertyLocationString(house);
            houseViewHolder.tvLocation.setText(location);
            //show the bedrooms of the house
            houseViewHolder.tvBedroom.setText(String.valueOf(house.getBedrooms(activity)));
            //show the bathrooms
            houseViewHolder.tvBathroom.setText(String.valueOf(house.getBathrooms(activity)));
            //show the garage
            houseViewHolder.tvGarage.setText(String.valueOf(house.getGarageCapacity(activity)));
            //show the main property pic
            if (property.getPicUrls().size() > 0) {
                // Clears the image a recycled row was showing before Glide puts up the placeholder
                // and the new picture.
                houseViewHolder.ivHouseMainPic.setImageBitmap(null);
                PropertyPicKotlin mainPropertyPic = house.getPicUrls().get(0);
                // The signature adds the picture's update time to the cache key, so a picture
                // replaced at the same URL is fetched again instead of being served from the disk
                // cache. The override size of screen width by list item height makes every row
                // request the same resized version.
                Glide.with(activity)
                        .load(mainPropertyPic.getPicUrl())
                        .placeholder(ContextCompat.getDrawable(activity, R.color.shimmer_background))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .override(Utility.getScreenWidth(activity), activity.getResources().getDimensionPixelSize(R.dimen.view_houses_list_item_height))
                        .signature(new ObjectKey(mainPropertyPic.getUpdatedAt()))
                        .into(houseViewHolder.ivHouseMainPic);
            }

            //show the owner profile pic
            Glide.with(activity)
                    .load(property.getOwnerPic())
                    .placeholder(R.mipmap.account)
                    .centerCrop()
                    .signature(new ObjectKey(property.getOwnerUpdatedAt()))
                    .into(houseViewHolder.ivRealtorProfilePic);
            //show the owner name
            houseViewHolder.tvRealtorUsername.setText(property.getOwnerUsername());

            //show the house type, that is, if its' for rent or for sale
            if (house.getHouseTypeId() == Property.HouseType.RENTAL) {
                // Type id 1 marks a rental and 2 a sale. Any other id clears the badge.
                houseViewHolder.tvHouseTypeBadge.setText(activity.getString(R.string.rental));
                houseViewHolder.tvHouseTypeBadge.setTextColor(ContextCompat.getColor(activity, R.color.com_facebook_blue));
            } else if (house.getHouseTypeId() == Property.HouseType.FOR_SALE) {
                houseViewHolder.tvHouseTypeBadge.setText(activity.getString(R.string.for_sale));
                houseViewHolder.tvHouseTypeBadge.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark));
            } else {
                // A reused holder may come from a row that showed a badge, so the text is reset
                // here; the text color from that earlier row is left unchanged.
                houseViewHolder.tvHouseTypeBadge.setText("");
            }
        } else if (holder instanceof LandViewHolder) {
            LandViewHolder landViewHolder = (LandViewHolder) holder;
            // Land rows show the size and the plot/farm badge in place of the bedroom, bathroom
            // and garage counts.
            Land land = (Land) property;
            //show the price of the land
            String priceString = "Ksh " + Utility.getPriceString(property.getPrice());
            landViewHolder.tvLandPrice.setText(priceString);
            //show the property location chosen
            String location = Utility.getPropertyLocationString(land);
            landViewHolder.tvLandLocation.setText(location);
            //show the land size
            String landSize = land.getLandSize() + " " + activity.getString(R.string.acres);
            landViewHolder.tvLandSize.setText(landSize);
            //show the main property pic
            if (property.getPicUrls().size() > 0) {
                landViewHolder.ivLandMainPic.setImageBitmap(null);
                PropertyPicKotlin landMainPic = land.getPicUrls().get(0);
                // dontTransform drops earlier transformations, and the centerCrop that follows it
                // still applies. Unlike the house picture, this load keeps Glide's default
                // priority.
                Glide.with(activity)
                        .load(landMainPic.getPicUrl())
                        .placeholder(ContextCompat.getDrawable(activity, R.color.shimmer_background))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform()
                        .centerCrop()
                        .override(Utility.getScreenWidth(activity), activity.getResources().getDimensionPixelSize(R.dimen.view_houses_list_item_height))
                        .signature(new ObjectKey(landMainPic.getUpdatedAt()))
                        .into(landViewHolder.ivLandMainPic);
            }

            //show the owner profile pic
            Glide.with(activity)
                    .load(property.getOwnerPic())
                    .placeholder(R.mipmap.account)
                    .centerCrop()
                    .signature(new ObjectKey(property.getOwnerUpdatedAt()))
                    .into(landViewHolder.ivRealtorProfilePic);
            //show the owner name
            landViewHolder.tvRealtorUsername.setText(property.getOwnerUsername());

            //show the land type
            if (land.getLandTypeOptionId() == Property.LandType.PLOT) {
                // Land option id 1 is a plot and 2 a farm. Any other id clears the badge.
                landViewHolder.tvLandTypeBadge.setText(activity.getString(R.string.plot));
                landViewHolder.tvLandTypeBadge.setTextColor(ContextCompat.getColor(activity, R.color.saddle_brown));
            } else if (land.getLandTypeOptionId() == Property.LandType.FARM) {
                landViewHolder.tvLandTypeBadge.setText(activity.getString(R.string.farm));
                landViewHolder.tvLandTypeBadge.setTextColor(ContextCompat.getColor(activity, R.color.google_green));
            } else {
                landViewHolder.tvLandTypeBadge.setText("");
            }
        }
    }

    /**
     * Supplies the stable id promised in the constructor; it must be unique across the list for
     * RecyclerView to match rows correctly.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    private void showPropertyDetails(Property property) {

    }

    /**
     * Clearing both Glide targets cancels any pending load for the old item, so a late result
     * cannot show up in the reused row, and the loaded images are released.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HouseViewHolder) {
            Glide.with(activity).clear(((HouseViewHolder) holder).ivHouseMainPic);
            Glide.with(activity).clear(((HouseViewHolder) holder).ivRealtorProfilePic);
        } else if (holder instanceof LandViewHolder) {
            Glide.with(activity).clear(((LandViewHolder) holder).ivLandMainPic);
            Glide.with(activity).clear(((LandViewHolder) holder).ivRealtorProfilePic);
        }
    }

    /**
     * Declared as an inner, non-static class so the click listener can reach the adapter's getItem
     * and showPropertyDetails.
     */
    class HouseViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHouseMainPic;
        private TextView tvGarage;
        private TextView tvBathroom;
        private TextView tvBedroom;
        private TextView tvPrice;
        private TextView tvLocation;
        private TextView tvHouseTypeBadge;
        private ImageView ivRealtorProfilePic;
        private TextView tvRealtorUsername;
        private LinearLayout linearLayout;

        HouseViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.house_preview_main_linear_layout);
            tvGarage = itemView.findViewById(R.id.tv_garage_capacity);
            tvBathroom = itemView.findViewById(R.id.tv_bathroom);
            tvBedroom = itemView.findViewById(R.id.tv_bedroom);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvLocation = itemView.findViewById(R.id.tv_location);
            ivHouseMainPic = itemView.findViewById(R.id.iv_main_pic);
            tvHouseTypeBadge = itemView.findViewById(R.id.tv_house_type_badge);
            tvRealtorUsername = itemView.findViewById(R.id.tv_property_preview_realtor_username);
            ivRealtorProfilePic = itemView.findViewById(R.id.iv_property_preview_realtor_profile_pic);
            linearLayout.setOnClickListener(view -> {
                // The adapter position is NO_POSITION while the holder is being removed or the
                // list is being updated, so the click is ignored then.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Property property = getItem(position);
                // getItem can return null for an entry of the paged list that has not been loaded
                // yet.
                if (property != null)
                    showPropertyDetails(property);
            });
        }
    }

    /**
     * This only runs if the host activity or fragment forwards its activity results to this
     * adapter.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == PROPERTY_ADAPTER_PROPERTY_LIKE_DISLIKE_LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                // The position comes back in the extras under a string-resource key. Bundle.getInt
                // gives 0 if the key is missing. The list may have shrunk while the user logged in.
                int itemPosition = data.getExtras().getInt(activity.getString(R.string.position));
                // The bounds check drops a stale position: with 5 items, a returned position of 5
                // yields null and nothing changes.
                Property likedOrDislikedProperty = itemPosition < getItemCount() ? getItem(itemPosition) : null;
                if (likedOrDislikedProperty == null) return;
                // Toggles the current state: a liked property is disliked and an unliked one is
                // liked. The local flag is updated together with the Utility call, so the rebind
                // shows the new state.
                if (likedOrDislikedProperty.isLiked()) {
                    //unlike property
                    Utility.dislikeProperty(activity, likedOrDislikedProperty.getId());
                    likedOrDislikedProperty.setLiked(false);
                } else {
                    //like property
                    Utility.likeProperty(activity, likedOrDislikedProperty.getId());
                    likedOrDislikedProperty.setLiked(true);
                }
                // Needed because the diff sees no change for an item changed in place.
                notifyItemChanged(itemPosition);
            }
        }
    }

    /**
     * Mirrors HouseViewHolder for the land layout; both layouts use the same ids for the owner
     * picture and username views.
     */
    class LandViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivLandMainPic;
        private TextView tvLandSize;
        private TextView tvLandTypeBadge;
        private TextView tvLandLocation;
        private TextView tvLandPrice;
        private ImageView ivRealtorProfilePic;
        private TextView tvRealtorUsername;
        private LinearLayout linearLayout;

        LandViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.land_preview_main_linear_layout);
            ivLandMainPic = itemView.findViewById(R.id.iv_land_main_pic);
            tvLandSize = itemView.findViewById(R.id.tv_land_size);
            tvLandLocation = itemView.findViewById(R.id.tv_land_location);
            tvLandPrice = itemView.findViewById(R.id.tv_land_price);
            tvLandTypeBadge = itemView.findViewById(R.id.tv_land_type_badge);
            ivRealtorProfilePic = itemView.findViewById(R.id.iv_property_preview_realtor_profile_pic);
            tvRealtorUsername = itemView.findViewById(R.id.tv_property_preview_realtor_username);
            linearLayout.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Property property = getItem(position);
                if (property != null)
                    showPropertyDetails(property);
            });
        }
    }
}
