/*
 * Binds property data to the views of a property details screen through data binding adapters,
 * each run by the binding library when its layout attribute is set. Most adapters leave the view
 * unchanged when their argument is null. Text views get formatted property fields, images are
 * loaded with Glide, and room, feature and comment lists get new RecyclerView adapters. Buttons
 * and the like star get click listeners that call, text or like the property. The comment preview
 * list observes LiveData from the view model, so it refreshes whenever that LiveData emits.
 */
package alex.mkeja.propertydisplay

import alex.mkeja.R
import alex.mkeja.comments.CommentKotlin
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.property.longPropertyLocationString
import alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin
import alex.mkeja.propertyfeatures.FeaturesDisplayAdapter
import alex.mkeja.propertylisteners.SMSPropertyOwnerListener
import alex.mkeja.rooms.RoomsDisplayAdapter
import alex.mkeja.services.HouseDislikeService
import alex.mkeja.services.HouseLikeService
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.utility.Utility

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

@BindingAdapter("showPropertyDescription")
fun TextView.showPropertyDescription(property: Property?) {
    Timber.d("house description display binding util")
    property?.let { propertyHere ->
        text = propertyHere.description
    }
}

@BindingAdapter("showPropertyPrice")
fun TextView.showPropertyPrice(property: Property?){
    property?.let { propertyHere ->
        Timber.d("Property price: ${propertyHere.price}")
        // The price goes in as a format argument to the display_price string resource, so the text
        // around the number comes from that resource.
        val displayPriceString = context.getString(R.string.display_price, propertyHere.price)
        text = displayPriceString
    }
}

@BindingAdapter("showHouseType")
fun TextView.showHouseType(house: House?){
    house?.let { houseHere ->
        text = Property.HouseType.getValue(context, houseHere.houseTypeId)
    }
}

@BindingAdapter("showPropertyLocation")
fun TextView.showPropertyLocation(property: Property?){
    property?.let { propertyHere ->
        text = propertyHere.longPropertyLocationString
    }
}

@BindingAdapter("showPropertyOwnerProfilePicture")
fun CircleImageView.showPropertyOwnerProfilePicture(property: Property?){
    // The ObjectKey signature adds the owner's update time to Glide's cache key. With
    // DiskCacheStrategy.ALL this stops a stale cached picture from being shown after that time
    // changes. The account mipmap shows while loading or when nothing loads.
    property?.let { propertyHere ->
        Glide.with(context)
                .load(propertyHere.ownerPic)
                .placeholder(R.mipmap.account)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .signature(ObjectKey(propertyHere.ownerUpdatedAt))
                .into(this)
    }
}

@BindingAdapter("showHouseRooms")
fun RecyclerView.showHouseRooms(house: House?){
    // A null house or a null rooms list leaves the current adapter and layout manager in place.
    val rooms = house?.rooms
    rooms?.let { roomsHere ->
        val roomDisplayAdapter = RoomsDisplayAdapter(roomsHere)
        // Rows wrap onto new lines with space spread around the items, so room chips fill the
        // width and don't scroll sideways.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
            alignItems = AlignItems.FLEX_START
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.SPACE_AROUND
        }
        // Each binding builds a new adapter and layout manager, so a rebind replaces the whole
        // list.
        adapter = roomDisplayAdapter
        setLayoutManager(layoutManager)
    }
}

@BindingAdapter("showPropertyFeatures")
fun RecyclerView.showPropertyFeatures(property: Property?){
    property?.let { propertyHere ->
        val propertyFeatures = propertyHere.propertyFeatures
        // Features are shown only when both the property and its feature list are non-null.
        propertyFeatures?.let { features ->
            val featuresDisplayAdapter = FeaturesDisplayAdapter(features)
            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                this.alignItems = AlignItems.FLEX_START
                this.flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.SPACE_AROUND
            }
            adapter = featuresDisplayAdapter
            setLayoutManager(layoutManager)
        }
    }
}

@BindingAdapter("showView")
fun View.showView(display: Boolean?){
    // Null counts as false. A hidden view uses GONE, so it takes no space in the layout.
    display?.let { displayViewHere ->
        visibility = if (displayViewHere) View.VISIBLE else View.GONE
    }?: run {
        visibility = View.GONE
    }
}

@BindingAdapter("callPropertyOwner")
fun Button.callPropertyOwner(property: Property?){
    // The listener keeps the property from this binding. A null property leaves any earlier
    // listener attached.
    property?.let { propertyHere ->
        setOnClickListener {
            Utility.callPropertyOwner(context, propertyHere)
        }
    }
}

@BindingAdapter("smsPropertyOwner")
fun Button.smsPropertyOwner(property: Property?){
    property?.let { propertyHere ->
        setOnClickListener {
            // Success and failure are only logged, and the failure message is not shown to the
            // user.
            Utility.sendSmsToPropertyOwner(context, propertyHere, object : SMSPropertyOwnerListener {
                override fun onSmsPropertyOwnerSuccess() {
                    Timber.d("sms sent")
                }

                override fun onSmsPropertyOwnerFail(message: String) {
                    Timber.d("sms failed")
                }
            })
        }
    }
}

@BindingAdapter("showLikePropertyStatus")
fun ImageView.showLikePropertyStatus(property: Property?){
    // isLiked picks the filled or the empty star.
    property?.let { propertyHere ->
        val liked = propertyHere.isLiked
        val imgRes = if (liked) R.mipmap.star_checked else R.mipmap.star_unchecked
        setImageResource(imgRes)
    }
}

/**
 * The listener is attached even when the property is null. A click then does only the login check.
 */
@BindingAdapter("handleLikeImageViewOnClick")
fun ImageView.handleLikeImageViewOnClick(property: Property?) = setOnClickListener {
    //Check if user is logged in
    if (!CurrentUser.isLoggedIn(context)){
        val toastMessage = "Login to like the property"
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
        return@setOnClickListener
    }
    property?.let { propertyHere ->
        val liked = propertyHere.isLiked
        // A click toggles the like: a liked property starts the dislike service and an unliked one
        // starts the like service. Both pass the id under the key from the property_id string. The
        // star changes only when showLikePropertyStatus runs again.
        if (liked){
            val intent = Intent(context, HouseDislikeService::class.java)
            intent.putExtra(context.getString(R.string.property_id), propertyHere.id)
            context.startService(intent)
        }else{
            val intent = Intent(context, HouseLikeService::class.java)
            intent.putExtra(context.getString(R.string.property_id), propertyHere.id)
            context.startService(intent)
        }
    }
}

/**
 * The view's context must be a LifecycleOwner, or the cast throws.
 */
@BindingAdapter("showPropertyPreviewComments")
fun RecyclerView.showPropertyPreviewComments(viewModel: PropertyDetailsViewModel){
    Timber.d("property comments")
    // Each call adds another observer, tied to the lifecycle of the activity showing the list
    // (its context).
    viewModel.propertyCommentsLiveData.observe(context as LifecycleOwner, Observer { comments ->
        comments?.let { commentsHere ->
            Timber.d("Comments size: ${commentsHere.size}")
            // Both callbacks lead to the same comments screen.
            val clickListener = PropertyCommentPreviewAdapterKotlin.ClickListener(
                    { viewModel.navigateToComments() },
                    { viewModel.navigateToComments() }
            )
            // Each emission copies the list into a new ArrayList and replaces the adapter and the
            // horizontal layout manager.
            val adapter = PropertyCommentPreviewAdapterKotlin(ArrayList(commentsHere), clickListener)
            this.adapter = adapter
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setLayoutManager(layoutManager)
        }
    })
}

@BindingAdapter("showLandType")
fun TextView.showLandType(land: Land?){
    // landTypeOptionId is turned into display text through Property.LandType with the view's
    // context.
    land?.let { landHere ->
        text = Property.LandType.getValue(context, landHere.landTypeOptionId)
    }
}

@BindingAdapter("showLandSize")
fun TextView.showLandSize(land: Land?){
    land?.let { landHere ->
        val landSize = landHere.landSize
        // A null land size sets null text, which empties the view.
        text = landSize?.getLocalReadableString()
    }
}

@BindingAdapter("setPropertyCommentPreviewSenderNameColor")
fun TextView.setPropertyCommentPreviewSenderNameColor(commentKotlin: CommentKotlin?){
    commentKotlin?.let { comment ->
        val color = comment.getLetterColor(context)
        // If getLetterColor returns null, the text keeps its current colour.
        color?.let { colorHere ->
            setTextColor(colorHere)
        }
    }
}
