/*
 * Shows a paged list of property requests, each row with the owner's picture, name, description,
 * send time, share, like and comments actions, plus a house or land block. Fields in that block
 * whose values are not positive are hidden. Rows are bound from Property items, and the house or
 * land block is chosen by the item's requested type. Tapping a row opens RequestDetails for a
 * result. When that screen returns a deleted id, the current data source is invalidated so the
 * paged list can be rebuilt. Property ids serve as stable ids and as the diff key. The attached
 * RecyclerView is kept so a row whose id matches preferredPropertyRequestId can be scrolled to and
 * highlighted.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.listeners.ProgressBarListener;
import alex.mkeja.property.House;
import alex.mkeja.property.Land;
import alex.mkeja.property.Property;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Results from activities started here are delivered to the activity, not to the adapter, so they
 * reach onActivityResult only when the caller forwards them through OnActivityResultListener.
 */
public class PropertyRequestPagedListAdapter extends PagedListAdapter<Property, PropertyRequestPagedListAdapter.PropertyRequestViewHolder> implements OnActivityResultListener {

    /**
     * Used as the context for inflation, Glide, strings, colors and drawables, and as the
     * component that starts activities for a result.
     */
    private Activity activity;
    /**
     * Shown when share is tapped; nothing in this class hides it again.
     */
    private ProgressBarListener progressBarListener;
    /**
     * Two rows match when their ids match. Contents match only for the same instance, so a reloaded
     * row is rebound through diffing. The like/dislike handlers change the instance in place and call
     * notifyItemChanged themselves for that reason.
     */
    private static DiffUtil.ItemCallback<Property> DIFF_CALLBACK = new DiffUtil.ItemCallback<Property>() {
        @Override
        public boolean areItemsTheSame(@NonNull Property oldItem, @NonNull Property newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Property oldItem, @NonNull Property newItem) {
            return oldItem == newItem;

        }
    };

    /**
     * Matched in onActivityResult; a result with any other code is ignored there.
     */
    private final static int REQUEST_DETAILS_REQUEST_CODE = 100;
    /**
     * Passed to Utility.likeDislikeProperty; onActivityResult does not check for it.
     */
    private final static int LIKE_DISLIKE_PROPERTY_REQUEST_CODE = 101;

    /**
     * The row whose property id equals this value is scrolled to and highlighted while it is
     * bound; the default of 0, or any non-positive value, turns the behaviour off.
     */
    private int preferredPropertyRequestId;



    /**
     * Set in onAttachedToRecyclerView; binding uses it for scrolling and for the delayed highlight
     * post.
     */
    private RecyclerView recyclerView;

    public PropertyRequestPagedListAdapter(Activity activity, ProgressBarListener progressBarListener) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.progressBarListener = progressBarListener;
        // Stable ids require getItemId to give each item a distinct, unchanging id, which here is
        // the property id. RecyclerView only allows this flag to change while the adapter has no
        // registered observers, which is why it is set in the constructor.
        setHasStableIds(true);

    }

    @NonNull
    @Override
    public PropertyRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the RecyclerView to add the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.property_request_preview_recycler_view_layout_without_constraint_layout, parent, false);

        return new PropertyRequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyRequestViewHolder holder, int position) {


        // PagedListAdapter.getItem also tells the PagedList which position was accessed, so
        // binding near the edge of loaded data triggers loading of the next page.
        Property property = getItem(position);

        // The positive check keeps the default 0 from matching a property whose id happens to be
        // 0.
        if(preferredPropertyRequestId > 0 && preferredPropertyRequestId == property.getId()){

            scrollToItem(position);

             // The highlight runs on the main thread about one second later, after the smooth
             // scroll has started, and acts on this holder's main layout as captured here.
             recyclerView.postDelayed(() -> {

                 modifiedHighlight(holder.mainLinearLayout, false);

             }, 1000);

        }

        // The ObjectKey signature ties the cached image to the owner's updated-at value. When that
        // value changes, the old cached picture is not reused; the account mipmap is shown until
        // loading finishes.
        RequestBuilder<Drawable> glideRequestBuilder = Glide.with(activity).load(property.getOwnerPic()).centerCrop()
                .placeholder(R.mipmap.account).signature(new ObjectKey(property.getOwnerUpdatedAt()));


        // Loading into a view that already has a Glide request replaces that request, so a rebound
        // row does not receive the previous owner's picture.
        glideRequestBuilder.into(holder.ivUserProfilePic);


        holder.tvUsername.setText(property.getOwnerUsername());

        // Listeners are set again on every bind, so each one closes over the property bound this
        // time rather than one from an earlier use of the holder.
        holder.requestPreviewLinearLayout.setOnClickListener(v -> startRequestDetailsActivity(property));

        holder.tvDescription.setText(property.getDescription());

        holder.tvTimeSent.setText(property.getCreatedAt());

        holder.ivShare.setOnClickListener(v -> {
            progressBarListener.showProgressBar();
            Utility.shareProperty(activity, property, null);
        });

        // The icon is reset from isLiked on every bind, so a recycled row does not keep the state
        // of the property it showed before.
        Utility.setAppropriateLikeDislikeIcon(property.isLiked(), holder.ivFollowing);

        // The position is read when the click happens rather than captured from onBindViewHolder,
        // because inserts and removals shift rows. NO_POSITION means the row is being removed or a
        // layout is pending, so the tap is dropped.
        holder.ivFollowing.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            Utility.likeDislikeProperty(activity, property, holder.ivFollowing, currentPosition, LIKE_DISLIKE_PROPERTY_REQUEST_CODE);

            // Rebinding the row makes its icon follow the property's isLiked value; the diff
            // callback would not do this on its own because the item instance is unchanged.
            notifyItemChanged(currentPosition);
        });

        // The text label runs the same action as the icon and passes the same icon view, so
        // tapping either updates the icon.
        holder.tvFollowing.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            Utility.likeDislikeProperty(activity, property, holder.ivFollowing, currentPosition, LIKE_DISLIKE_PROPERTY_REQUEST_CODE);

            notifyItemChanged(currentPosition);

        });

        // The icon and the text both open the comments screen with only the property id.
        holder.ivReaction.setOnClickListener(v -> Utility.startPropertyCommentsActivity(activity, property.getId()));

        holder.tvReactions.setOnClickListener(v -> Utility.startPropertyCommentsActivity(activity, property.getId()));

        // Only the four requested subtypes set a color; for any other case the title keeps
        // whatever color the view already had.
        setTitleColor(property, holder);

        if (property.isPropertyRequestedHouse()) {

            // The cast depends on isPropertyRequestedHouse being true only for House instances.
            House houseProperty = (House) property;

            // The house and land blocks are toggled on every bind so a recycled row never shows
            // both.
            holder.landLinearLayout.setVisibility(View.GONE);
            holder.houseLinearLayout.setVisibility(View.VISIBLE);

            // Title choice: NOT_SET and any unlisted type give the house string, RENTAL gives the
            // rental string, and FOR_SALE joins the house and for-sale strings with a space.
            if (houseProperty.getHouseTypeId() == Property.HouseType.NOT_SET) {

                holder.tvTitle.setText(activity.getString(R.string.house));

            } else {

                String title = activity.getString(R.string.house);

                if (houseProperty.getHouseTypeId() == Property.HouseType.RENTAL) {

                    title = activity.getString(R.string.rental);

                } else if (houseProperty.getHouseTypeId() == Property.HouseType.FOR_SALE) {

                    title = activity.getString(R.string.house) + " " + activity.getString(R.string.for_sale);

                }

                holder.tvTitle.setText(title);

            }

            // Each detail pairs a text with an icon, and both are shown or hidden together. For
            // example, a min price of 0 hides both, while 15000 shows "KSh " followed by
            // Utility.getPriceString(15000).
            if (houseProperty.getMinPrice() > 0) {

                holder.tvMinPrice.setVisibility(View.VISIBLE);
                holder.ivMinPrice.setVisibility(View.VISIBLE);

                String minPriceText = "KSh " + Utility.getPriceString(houseProperty.getMinPrice());
                holder.tvMinPrice.setText(minPriceText);

            } else {

                holder.tvMinPrice.setVisibility(View.GONE);
                holder.ivMinPrice.setVisibility(View.GONE);

            }

            if (houseProperty.getMaxPrice() > 0) {

                holder.tvMaxPrice.setVisibility(View.VISIBLE);
                holder.ivMaxPrice.setVisibility(View.VISIBLE);

                String maxPriceText = "KSh " + Utility.getPriceString(houseProperty.getMaxPrice());
                holder.tvMaxPrice.setText(maxPriceText);

            } else {

                holder.tvMaxPrice.setVisibility(View.GONE);
                holder.ivMaxPrice.setVisibility(View.GONE);

            }

            // For houses, a location is shown only when the location id is positive.
            if (houseProperty.getLocationId() > 0) {

                holder.tvLocation.setVisibility(View.VISIBLE);
                holder.ivLocation.setVisibility(View.VISIBLE);

                String locationString = Utility.getPropertyLocationString(houseProperty);


                holder.tvLocation.setText(locationString);

            } else {

                holder.tvLocation.setVisibility(View.GONE);
                holder.ivLocation.setVisibility(View.GONE);

            }

            // Bedroom, bathroom and toilet counts are read through a context-taking getter, once
            // for the check and again for the text.
            if (houseProperty.getBedrooms(activity) > 0) {

                holder.tvBedrooms.setVisibility(View.VISIBLE);
                holder.ivBedrooms.setVisibility(View.VISIBLE);

                String bedroomsText = String.valueOf(houseProperty.getBedrooms(activity));

                holder.tvBedrooms.setText(bedroomsText);

            } else {

                holder.tvBedrooms.setVisibility(View.GONE);
                holder.ivBedrooms.setVisibility(View.GONE);
            }

            if (houseProperty.getBathrooms(activity) > 0) {

                holder.tvBathrooms.setVisibility(View.VISIBLE);
                holder.ivBathrooms.setVisibility(View.VISIBLE);

                String bathroomsText = String.valueOf(houseProperty.getBathrooms(activity));

                holder.tvBathrooms.setText(bathroomsText);

            } else {

                holder.tvBathrooms.setVisibility(View.GONE);
                holder.ivBathrooms.setVisibility(View.GONE);
            }

            if (houseProperty.getToilets(activity) > 0) {

                holder.tvToilets.setVisibility(View.VISIBLE);
                holder.ivToilets.setVisibility(View.VISIBLE);

                String toiletsText = String.valueOf(houseProperty.getToilets(activity));

                holder.tvToilets.setText(toiletsText);

            } else {

                holder.tvToilets.setVisibility(View.GONE);
                holder.ivToilets.setVisibility(View.GONE);
            }

        } else if (property.isPropertyRequestedLand()) {


            // The cast depends on isPropertyRequestedLand being true only for Land instances.
            Land landProperty = (Land) property;

            holder.landLinearLayout.setVisibility(View.VISIBLE);
            holder.houseLinearLayout.setVisibility(View.GONE);

            // Title choice: NOT_SET and unlisted options give the land string, PLOT gives the plot
            // string, and option id 2 joins the land and for-sale strings.
            if (landProperty.getLandTypeOptionId() == Property.LandType.NOT_SET) {

                holder.tvTitle.setText(activity.getString(R.string.land));

            } else {

                String title = activity.getString(R.string.land);

                if (landProperty.getLandTypeOptionId() == Property.LandType.PLOT) {

                    title = activity.getString(R.string.plot);

                } else if (landProperty.getLandTypeOptionId() == 2) {

                    title = activity.getString(R.string.land) + " " + activity.getString(R.string.for_sale);

                }

                holder.tvTitle.setText(title);

            }

            if (landProperty.getMinPrice() > 0) {

                holder.tvMinPrice.setVisibility(View.VISIBLE);
                holder.ivMinPrice.setVisibility(View.VISIBLE);

                String minPriceText = "KSh " + Utility.getPriceString(landProperty.getMinPrice());
                holder.tvMinPrice.setText(minPriceText);

            } else {

                holder.tvMinPrice.setVisibility(View.GONE);
                holder.ivMinPrice.setVisibility(View.GONE);

            }

            if (landProperty.getMaxPrice() > 0) {

                holder.tvMaxPrice.setVisibility(View.VISIBLE);
                holder.ivMaxPrice.setVisibility(View.VISIBLE);

                String maxPriceText = "KSh " + Utility.getPriceString(landProperty.getMaxPrice());
                holder.tvMaxPrice.setText(maxPriceText);

            } else {

                holder.tvMaxPrice.setVisibility(View.GONE);
                holder.ivMaxPrice.setVisibility(View.GONE);

            }

            // Unlike houses, land checks the location level rather than a location id before
            // showing the location.
            if (landProperty.getLocationLevel() > 0) {

                holder.tvLocation.setVisibility(View.VISIBLE);
                holder.ivLocation.setVisibility(View.VISIBLE);

                // property and landProperty refer to the same object here.
                String locationString = Utility.getPropertyLocationString(property);

                holder.tvLocation.setText(locationString);

            } else {

                holder.tvLocation.setVisibility(View.GONE);
                holder.ivLocation.setVisibility(View.GONE);

            }

            // Sizes are compared in acres. The text is the size object's string form followed by "
            // acres", so its format comes from that type's toString.
            if (landProperty.getMinLandSize().getAcresNumericalValue() > 0.0) {

                holder.tvMinLandSize.setVisibility(View.VISIBLE);
                holder.ivMinLandSize.setVisibility(View.VISIBLE);

                String minLandSizeText = landProperty.getMinLandSize() + " acres";

                holder.tvMinLandSize.setText(minLandSizeText);

            } else {

                holder.tvMinLandSize.setVisibility(View.GONE);
                holder.ivMinLandSize.setVisibility(View.GONE);

            }

            if (landProperty.getMaxLandSize().getAcresNumericalValue() > 0.0) {

                holder.tvMaxLandSize.setVisibility(View.VISIBLE);
                holder.ivMaxLandSize.setVisibility(View.VISIBLE);

                String maxLandSizeText = landProperty.getMaxLandSize() + " acres";

                holder.tvMaxLandSize.setText(maxLandSizeText);

            } else {

                holder.tvMaxLandSize.setVisibility(View.GONE);
                holder.ivMaxLandSize.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public long getItemId(int position) {
        // Uses the same id as areItemsTheSame, widened from the property id to long, and keeps the
        // per-item ids that setHasStableIds requires.
        return getItem(position).getId();
    }

    @Override
    public void onViewRecycled(@NonNull PropertyRequestViewHolder holder) {
        super.onViewRecycled(holder);

        // Clearing cancels any pending load for the reused ImageView and lets Glide release the
        // bitmap it was showing.
        Glide.with(activity).clear(holder.ivUserProfilePic);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // All three checks must pass: the details request code, RESULT_OK, and a non-null Intent.
        if(requestCode == REQUEST_DETAILS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null){

            // The extra key is the text of the delete string resource. The default of -1 makes a
            // missing extra fail the positive check below, so the list is not reloaded.
            int propertyId = data.getIntExtra(activity.getString(R.string.delete), -1);

            // a request was deleted in the details screen, so reload the list
            if(propertyId > 0){

                // Invalidating stops the current data source. The adapter does not reload anything
                // itself; a new PagedList has to be built and submitted for the rows to change.
                getCurrentList().getDataSource().invalidate();


            }



        }

    }


    /**
     * Colors the title by requested subtype: plot and farm for land, rental and for-sale for
     * houses. Other cases leave the color unchanged.
     */
    private void setTitleColor(Property property, PropertyRequestViewHolder holder) {

        if (property.isPropertyRequestedLand()) {


            Land land = (Land) property;

            if (land.isRequestedPlot()) {

                holder.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.saddle_brown));

            } else if (land.isRequestedFarm()) {

                holder.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.google_green));

            }


        } else if (property.isPropertyRequestedHouse()) {

            House house = (House) property;

            if (house.isRequestedRentalHouse()) {

                holder.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.com_facebook_blue));

            } else if (house.isRequestedHouseForSale()) {

                holder.tvTitle.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark));

            }

        }
    }


    /**
     * The property id travels under the property_id string key. The request code lets
     * onActivityResult recognise a result from this screen.
     */
    private void startRequestDetailsActivity(Property property) {

        Intent intent = new Intent(activity, RequestDetails.class);
        intent.putExtra(activity.getString(R.string.property_id), property.getId());
        activity.startActivityForResult(intent, REQUEST_DETAILS_REQUEST_CODE);
    }



    /**
     * Each call builds a new two-layer TransitionDrawable from the dehighlight and highlight
     * drawables and makes it the view's background, replacing the previous one.
     */
    private void modifiedHighlight(LinearLayout view, boolean isDehighlight) {
        Drawable[] layers = new Drawable[2];
        layers[0] = ContextCompat.getDrawable(activity, R.drawable.property_request_dehighlight);
        layers[1] = ContextCompat.getDrawable(activity, R.drawable.property_request_highlight);

        //Now Create TransitionDrawable
        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        view.setBackground(transitionDrawable);

        //Start Transition
        transitionDrawable.startTransition(1200);
        // Both durations are in milliseconds. The reverse call is issued right after the start, on
        // the same drawable.
        transitionDrawable.reverseTransition(2000);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The reference is kept so that onBindViewHolder can scroll and post delayed work on the
        // list.
        this.recyclerView = recyclerView;
    }



    private void scrollToItem(int position){

        // Smooth scrolling is delegated to the RecyclerView's layout manager and animates rather
        // than jumping.
        recyclerView.smoothScrollToPosition(position);

    }

    /**
     * Looks up every row view once when the row is inflated, so binding can reach the views
     * without repeated findViewById calls. An inner class is used so the adapter can reach its
     * private fields directly.
     */
    class PropertyRequestViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout requestPreviewLinearLayout;
        private LinearLayout mainLinearLayout;
        private ImageView ivUserProfilePic;
        private TextView tvUsername;
        private TextView tvTimeSent;
        private TextView tvDescription;

        private LinearLayout houseLinearLayout;
        private LinearLayout landLinearLayout;
        private TextView tvTitle;
        private ImageView ivLocation;
        private ImageView ivMinPrice;
        private ImageView ivMaxPrice;
        private ImageView ivBedrooms;
        private ImageView ivBathrooms;
        private ImageView ivToilets;
        private TextView tvLocation;
        private TextView tvMinPrice;
        private TextView tvMaxPrice;
        private TextView tvBedrooms;
        private TextView tvBathrooms;
        private TextView tvToilets;

        private ImageView ivMinLandSize;
        private ImageView ivMaxLandSize;
        private TextView tvMinLandSize;
        private TextView tvMaxLandSize;
        private TextView tvReactions;
        private final ImageView ivReaction;
        private TextView tvFollowing;
        private ImageView ivFollowing;
        private ImageView ivShare;

        /**
         * Each field is null if the inflated layout has no view with the matching id.
         */
        public PropertyRequestViewHolder(@NonNull View itemView) {
            super(itemView);

            requestPreviewLinearLayout = itemView.findViewById(R.id.property_request_preview_content_linear_layout);
            mainLinearLayout = itemView.findViewById(R.id.main_linear_layout);
            ivUserProfilePic = itemView.findViewById(R.id.iv_property_request_preview_profile_pic);
            tvUsername = itemView.findViewById(R.id.tv_property_request_preview_username);
            tvTimeSent = itemView.findViewById(R.id.tv_property_request_preview_time_sent);
            tvDescription = itemView.findViewById(R.id.tv_property_request_preview_brief_description);

            houseLinearLayout = itemView.findViewById(R.id.property_request_house_specific_details_linear_layout);
            landLinearLayout = itemView.findViewById(R.id.property_request_land_specific_details_linear_layout);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivLocation = itemView.findViewById(R.id.iv_location);
            ivMinPrice = itemView.findViewById(R.id.iv_min_price);
            ivMaxPrice = itemView.findViewById(R.id.iv_max_price);
            ivBedrooms = itemView.findViewById(R.id.iv_bedrooms);
            ivBathrooms = itemView.findViewById(R.id.iv_bathrooms);
            ivToilets = itemView.findViewById(R.id.iv_toilets);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvMinPrice = itemView.findViewById(R.id.tv_min_price);
            tvMaxPrice = itemView.findViewById(R.id.tv_max_price);
            tvBedrooms = itemView.findViewById(R.id.tv_bedrooms);
            tvBathrooms = itemView.findViewById(R.id.tv_bathrooms);
            tvToilets = itemView.findViewById(R.id.tv_toilets);

            ivMinLandSize = itemView.findViewById(R.id.iv_min_land_size);
            ivMaxLandSize = itemView.findViewById(R.id.iv_max_land_size);
            tvMinLandSize = itemView.findViewById(R.id.tv_min_land_size);
            tvMaxLandSize = itemView.findViewById(R.id.tv_max_land_size);

            tvReactions = itemView.findViewById(R.id.tv_property_request_preview_reactions);
            ivReaction = itemView.findViewById(R.id.iv_property_request_preview_reactions);
            tvFollowing = itemView.findViewById(R.id.tv_property_request_preview_following);
            ivFollowing = itemView.findViewById(R.id.iv_property_request_preview_following);
            ivShare = itemView.findViewById(R.id.iv_property_request_preview_share);

        }
    }


}
