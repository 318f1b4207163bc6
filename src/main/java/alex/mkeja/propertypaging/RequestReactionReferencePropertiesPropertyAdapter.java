/*
 * Binds a list of house and land properties to RecyclerView rows, picking a house or land layout
 * for each item from the property's own type flags. Each row shows price, location, a type badge,
 * the first picture and the owner's avatar, all loaded through Glide with cache keys tied to
 * update times and cleared when the row is recycled. Item ids come from property ids, so the
 * adapter can use stable ids. As an activity-result listener it toggles a property's like state
 * after a login result that carries the row position, then rebinds that row.
 */
package alex.mkeja.propertypaging;

import alex.mkeja.R;
import alex.mkeja.property.House;
import alex.mkeja.property.Land;
import alex.mkeja.property.Property;
import alex.mkeja.propertylisteners.OnActivityResult;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

public class RequestReactionReferencePropertiesPropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnActivityResult {

    /**
     * Used as the context for inflation, string and colour lookups and Glide requests, so image
     * loads follow this activity's lifecycle.
     */
    private Activity activity;
    /**
     * Kept by reference, not copied; bind, click and activity-result handling all index into it,
     * so outside changes need a matching notify call.
     */
    private ArrayList<Property> properties;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the two must
     * agree.
     */
    private static final int HOUSE_ITEM_TYPE = 1;
    private static final int LAND_ITEM_TYPE = 2;

    /**
     * onActivityResult acts only on results carrying this request code together with RESULT_OK.
     */
    public static final int PROPERTY_ADAPTER_PROPERTY_LIKE_DISLIKE_LOGIN_REQUEST_CODE = 101;

    public RequestReactionReferencePropertiesPropertyAdapter(Activity activity,
                                                             ArrayList<Property> properties) {
        this.activity = activity;
        this.properties = properties;
        // Stable ids come from getItemId, so each property id in the list must be unique for
        // RecyclerView to match rows across updates.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is the code from getItemViewType; inflating with attachToRoot false lets
        // RecyclerView attach the row itself.
        if (viewType == HOUSE_ITEM_TYPE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.home_fragment_house_preview_without_constraint_layout, parent, false);
            return new HouseViewHolder(view);

        } else if (viewType == LAND_ITEM_TYPE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.home_fragment_land_preview_without_constraint_layout, parent, false);
            return new LandViewHolder(view);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The holder type picks the branch, and the cast below relies on getItemViewType having
        // marked the row as a house only when the property's house flag is set.
        final Property property = properties.get(position);

        if (holder instanceof HouseViewHolder) {

            HouseViewHolder houseViewHolder = (HouseViewHolder) holder;

            House house = (House) property;

            // Puts the currency label in front of the text returned by getPriceString.
            String price_txt = "Ksh " + Utility.getPriceString(property.getPrice());
            houseViewHolder.tvPrice.setText(price_txt);

            String propertyLocationString = Utility.getPropertyLocationString(house);
            houseViewHolder.tvLocation.setText(propertyLocationString);

            // Each count is looked up with the activity and shown as a plain number through
            // String.valueOf.
            houseViewHolder.tvBedroom.setText(String.valueOf(house.getBedrooms(activity)));
            houseViewHolder.tvBathroom.setText(String.valueOf(house.getBathrooms(activity)));
            houseViewHolder.tvGarage.setText(String.valueOf(house.getGarageCapacity(activity)));

            // Only the first picture is shown; when the list is empty no load is started for the
            // main image.
            if (property.getPicUrls().size() > 0) {

                // Blanks the reused view so the previous row's picture does not show while the new
                // one loads.
                houseViewHolder.ivHouseMainPic.setImageBitmap(null);

                PropertyPicKotlin propertyPic = house.getPicUrls().get(0);

                // Caches both source and resized data on disk, decodes at screen width by the row
                // height, and keys the cache on the picture's update time, so a changed picture is
                // fetched again instead of served from cache.
                Glide
                        .with(activity)
                        .load(propertyPic.getPicUrl())
                        .placeholder(ContextCompat.getDrawable(activity, R.color.shimmer_background))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .override(Utility.getScreenWidth(activity), activity.getResources().getDimensionPixelSize(R.dimen.view_houses_list_item_height))
                        .signature(new ObjectKey(propertyPic.getUpdatedAt()))
                        .into(houseViewHolder.ivHouseMainPic);
            }

            // The owner avatar shows the account icon until it loads; its cache key follows the
            // owner's update time in the same way.
            Glide
                    .with(activity)
                    .load(property.getOwnerPic())
                    .placeholder(R.mipmap.account)
                    .centerCrop()
                    .signature(new ObjectKey(property.getOwnerUpdatedAt()))
                    .into(houseViewHolder.ivRealtorProfilePic);

            houseViewHolder.tvRealtorUsername.setText(property.getOwnerUsername());

            // Badge text and colour depend on the house type; any other type gets an empty badge,
            // so a reused row does not keep an old label.
            if (house.getHouseTypeId() == Property.HouseType.RENTAL) {

                houseViewHolder.tvHouseTypeBadge.setText(activity.getString(R.string.rental));
                houseViewHolder.tvHouseTypeBadge.setTextColor(ContextCompat.getColor(activity, R.color.com_facebook_blue));

            } else if (house.getHouseTypeId() == Property.HouseType.FOR_SALE) {
                houseViewHolder.tvHouseTypeBadge.setText(activity.getString(R.string.for_sale));
                houseViewHolder.tvHouseTypeBadge.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark));
            } else {
                houseViewHolder.tvHouseTypeBadge.setText("");
            }
        } else if (holder instanceof LandViewHolder) {


            LandViewHolder landViewHolder = (LandViewHolder) holder;

            Land land = (Land) property;

            String price_txt = "Ksh " + Utility.getPriceString(property.getPrice());
            landViewHolder.tvLandPrice.setText(price_txt);

            String propertyLocationString = Utility.getPropertyLocationString(land);
            landViewHolder.tvLandLocation.setText(propertyLocationString);

            // The land size is followed by the localized acres word, so a size of 2 displays as 2
            // acres.
            String landSizeString = land.getLandSize() + " " + activity.getString(R.string.acres);
            landViewHolder.tvLandSize.setText(landSizeString);

            if (property.getPicUrls().size() > 0) {

                landViewHolder.ivLandMainPic.setImageBitmap(null);

                PropertyPicKotlin propertyPic = land.getPicUrls().get(0);

                // Same load as the house picture, except dontTransform comes before centerCrop and
                // no priority is set, so Glide uses its default priority.
                Glide
                        .with(activity)
                        .load(propertyPic.getPicUrl())
                        .placeholder(ContextCompat.getDrawable(activity, R.color.shimmer_background))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform()
                        .centerCrop()
                        .override(Utility.getScreenWidth(activity), activity.getResources().getDimensionPixelSize(R.dimen.view_houses_list_item_height))
                        .signature(new ObjectKey(propertyPic.getUpdatedAt()))
                        .into(landViewHolder.ivLandMainPic);
            }

            Glide
                    .with(activity)
                    .load(property.getOwnerPic())
                    .placeholder(R.mipmap.account)
                    .centerCrop()
                    .signature(new ObjectKey(property.getOwnerUpdatedAt()))
                    .into(landViewHolder.ivRealtorProfilePic);

            landViewHolder.tvRealtorUsername.setText(property.getOwnerUsername());

            // Plot and farm each get their own label and colour; any other land type clears the
            // badge.
            if (land.getLandTypeOptionId() == Property.LandType.PLOT) {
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

    @Override
    public long getItemId(int position) {
        // The property id serves as the stable item id that setHasStableIds requires.
        return properties.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {

        // A property with the house flag set counts as a house even if the land flag is also set;
        // -1 is returned when neither flag is set.
        if (properties.get(position).isPropertyHouse()) {
            return HOUSE_ITEM_TYPE;
        } else if (properties.get(position).isPropertyLand()) {
            return LAND_ITEM_TYPE;
        }

        return -1;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Clears both images so pending Glide loads are cancelled and a slow response for the old
        // item cannot land in the reused row.
        if (holder instanceof HouseViewHolder) {

            HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
            Glide.with(activity).clear(houseViewHolder.ivHouseMainPic);
            Glide.with(activity).clear(houseViewHolder.ivRealtorProfilePic);

        } else if (holder instanceof LandViewHolder) {

            LandViewHolder landViewHolder = (LandViewHolder) holder;
            Glide.with(activity).clear(landViewHolder.ivLandMainPic);
            Glide.with(activity).clear(landViewHolder.ivRealtorProfilePic);
        }
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only on a successful result for the like/dislike login request that carries extras.
        if (requestCode == PROPERTY_ADAPTER_PROPERTY_LIKE_DISLIKE_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK &&
                data.getExtras() != null) {

            // The extras hold the row position under the position key; it indexes the current
            // list, so the list must not be reordered between launching the request and receiving
            // the result.
            int position = data.getExtras().getInt(activity.getString(R.string.position));
            Property property = properties.get(position);

            // Flips the reaction: a liked property is disliked and an unliked one is liked, and
            // the local flag is updated to match.
            if (property.isLiked()) {
                Utility.dislikeProperty(activity, property.getId());
                property.setLiked(false);
            } else {
                Utility.likeProperty(activity, property.getId());
                property.setLiked(true);
            }

            // Rebinds only that row so it reflects the new like state.
            notifyItemChanged(position);
        }
    }


    // for house view holder
    class HouseViewHolder extends RecyclerView.ViewHolder {

        private View view;

        private TextView tvGarage;
        private TextView tvBathroom;
        private TextView tvBedroom;
        private TextView tvPrice;
        private TextView tvLocation;
        private ImageView ivHouseMainPic;
        private TextView tvHouseTypeBadge;
        private TextView tvRealtorUsername;
        private ImageView ivRealtorProfilePic;

        HouseViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            // Views are looked up once per holder and reused on every bind.
            tvGarage = view.findViewById(R.id.tv_garage_capacity);
            tvBathroom = view.findViewById(R.id.tv_bathroom);
            tvBedroom = view.findViewById(R.id.tv_bedroom);
            tvPrice = view.findViewById(R.id.tv_price);
            tvLocation = view.findViewById(R.id.tv_location);

            ivHouseMainPic = view.findViewById(R.id.iv_main_pic);
            tvHouseTypeBadge = view.findViewById(R.id.tv_house_type_badge);

            tvRealtorUsername = view.findViewById(R.id.tv_property_preview_realtor_username);
            ivRealtorProfilePic = view.findViewById(R.id.iv_property_preview_realtor_profile_pic);

            view.setOnClickListener(view -> {

                // The position is NO_POSITION while the item is being removed or before it is laid
                // out; the click is ignored in that case.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Property property = properties.get(position);

                if (property != null) showPropertyDetails(property);
            });
        }
    }

    // land view holder
    class LandViewHolder extends RecyclerView.ViewHolder {

        private View view;

        private ImageView ivLandMainPic;
        private TextView tvLandSize;
        private TextView tvLandLocation;
        private TextView tvLandPrice;
        private TextView tvLandTypeBadge;
        private ImageView ivRealtorProfilePic;
        private TextView tvRealtorUsername;

        LandViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            ivLandMainPic = view.findViewById(R.id.iv_land_main_pic);
            tvLandSize = view.findViewById(R.id.tv_land_size);
            tvLandLocation = view.findViewById(R.id.tv_land_location);
            tvLandPrice = view.findViewById(R.id.tv_land_price);
            tvLandTypeBadge = view.findViewById(R.id.tv_land_type_badge);

            ivRealtorProfilePic = view.findViewById(R.id.iv_property_preview_realtor_profile_pic);
            tvRealtorUsername = view.findViewById(R.id.tv_property_preview_realtor_username);

            view.setOnClickListener(view -> {

                // Same guard as the house row: a click on a row with no adapter position is
                // ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Property property = properties.get(position);

                if (property != null) showPropertyDetails(property);
            });
        }
    }

    public interface ProgressBarListener {
        public void showProgressBar();

        public void hideProgressBar();
    }

    private void showPropertyDetails(Property property) {
    }

}
