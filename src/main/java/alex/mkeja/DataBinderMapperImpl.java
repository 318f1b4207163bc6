/*
 * Connects Android layout resources to the binding classes that wrap their already-inflated root
 * views. It also converts tag strings and binding-variable ids back into resource ids and names. A
 * resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP, which yields a dense internal id from
 * 1 to 91. getDataBinder then picks one of two switch methods by splitting that range at 50, and
 * the chosen case checks the root view's tag before constructing the matching BindingImpl.
 * getLayoutId works the other way, from a tag string to a resource id, through the HashMap in
 * InnerLayoutIdLookup, while convertBrIdToString reads names from InnerBrLookup. All tables are
 * static, filled once in static initializers and only read afterwards.
 */
package alex.mkeja;

import alex.mkeja.databinding.AccountEditFragmentBindingImpl;
import alex.mkeja.databinding.ActivityAccountEditKotlinBindingImpl;
import alex.mkeja.databinding.ActivityLocationSelectorBindingImpl;
import alex.mkeja.databinding.ActivityMainBindingImpl;
import alex.mkeja.databinding.ActivitySignInBindingImpl;
import alex.mkeja.databinding.ActivityValidatePhoneNumberBindingImpl;
import alex.mkeja.databinding.AddPropertyModalBottomSheetLayoutBindingImpl;
import alex.mkeja.databinding.AppBarBindingImpl;
import alex.mkeja.databinding.CapturePhoneNumberFragmentBindingImpl;
import alex.mkeja.databinding.CollectPhoneNumberFragmentBindingImpl;
import alex.mkeja.databinding.CommonLandSizeRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.ConstituencyRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.ConstituencySelectionKotlinFragmentBindingImpl;
import alex.mkeja.databinding.CountyRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.CountySelectionKotlinFragmentBindingImpl;
import alex.mkeja.databinding.CustomLandSizeBottomSheetBindingImpl;
import alex.mkeja.databinding.EditEmailFragmentBindingImpl;
import alex.mkeja.databinding.EditPropertyPicModalBottomSheetLayoutBindingImpl;
import alex.mkeja.databinding.EditUsernameFragmentBindingImpl;
import alex.mkeja.databinding.EmptyStateConstraintLayoutBindingImpl;
import alex.mkeja.databinding.FeaturesDisplayRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.FragmentHouseDetailsBindingImpl;
import alex.mkeja.databinding.FragmentHouseDetailsOwnerBindingImpl;
import alex.mkeja.databinding.FragmentLandDetailsBindingImpl;
import alex.mkeja.databinding.FragmentLandDetailsOwnerBindingImpl;
import alex.mkeja.databinding.FragmentMapsBindingImpl;
import alex.mkeja.databinding.FragmentPropertyTypesKotlinBindingImpl;
import alex.mkeja.databinding.FragmentRealtorPropertyDashoardDialogListDialogBindingImpl;
import alex.mkeja.databinding.GalleryPictureSelectorFragmentBindingImpl;
import alex.mkeja.databinding.GalleryPicturesSelectorRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.HomeFragmentBindingImpl;
import alex.mkeja.databinding.HomeFragmentHousePreviewWithoutConstraintLayoutBindingImpl;
import alex.mkeja.databinding.HomeFragmentLandPreviewWithoutConstraintLayoutBindingImpl;
import alex.mkeja.databinding.HorizontalProgressBarFrameLayoutBindingImpl;
import alex.mkeja.databinding.HouseDetailsCoreDetailsBindingImpl;
import alex.mkeja.databinding.HouseDetailsDescriptionBindingImpl;
import alex.mkeja.databinding.HouseDetailsFeaturesBindingImpl;
import alex.mkeja.databinding.HouseDetailsLayoutBindingImpl;
import alex.mkeja.databinding.HouseDetailsLocationBindingImpl;
import alex.mkeja.databinding.HouseDetailsPropertyOwnerDetailsBindingImpl;
import alex.mkeja.databinding.HouseRoomDetailsBindingImpl;
import alex.mkeja.databinding.HouseTypeKotlinFragmentBindingImpl;
import alex.mkeja.databinding.LandCoreDetailsBindingImpl;
import alex.mkeja.databinding.LandDetailsBindingImpl;
import alex.mkeja.databinding.LandSizeKotlinFragmentBindingImpl;
import alex.mkeja.databinding.LandTypeKotlinFragmentBindingImpl;
import alex.mkeja.databinding.ListingButtonsBindingImpl;
import alex.mkeja.databinding.LocationListingKotlinFragmentBindingImpl;
import alex.mkeja.databinding.MoreFragmentBindingImpl;
import alex.mkeja.databinding.MoreFragmentRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.NotificationsFragmentBindingImpl;
import alex.mkeja.databinding.PagingLoadingStateLayoutBindingImpl;
import alex.mkeja.databinding.ParentPropertyCommentDisplayLayoutBindingImpl;
import alex.mkeja.databinding.PhoneNumberVerificationCodeFragmentBindingImpl;
import alex.mkeja.databinding.PicturesKotlinFragmentBindingImpl;
import alex.mkeja.databinding.PropertyCommentDisplayLayoutBindingImpl;
import alex.mkeja.databinding.PropertyCommentRepliesKotlinFragmentBindingImpl;
import alex.mkeja.databinding.PropertyCommentsFragmentBindingImpl;
import alex.mkeja.databinding.PropertyCommentsPreviewEmptyStateBindingImpl;
import alex.mkeja.databinding.PropertyCommentsPreviewLayoutBindingImpl;
import alex.mkeja.databinding.PropertyCommentsPreviewLayoutSelectorBindingImpl;
import alex.mkeja.databinding.PropertyCommentsPreviewRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.PropertyDescriptionKotlinFragmentBindingImpl;
import alex.mkeja.databinding.PropertyDetailsShimmerLayoutBindingImpl;
import alex.mkeja.databinding.PropertyFeaturesKotlinFragmentBindingImpl;
import alex.mkeja.databinding.PropertyFeaturesRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.PropertyFilterKotlinBottomSheetLayoutBindingImpl;
import alex.mkeja.databinding.PropertyImagesLayoutBindingImpl;
import alex.mkeja.databinding.PropertyListingSectionRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.PropertyListingSectionsFragmentBindingImpl;
import alex.mkeja.databinding.PropertyNameKotlinFragmentBindingImpl;
import alex.mkeja.databinding.PropertyPicturesRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.PropertyPriceKotlinFragmentBindingImpl;
import alex.mkeja.databinding.PropertyUserActionsBindingImpl;
import alex.mkeja.databinding.ReadyToUploadFragmentBindingImpl;
import alex.mkeja.databinding.RealtorFragmentBindingImpl;
import alex.mkeja.databinding.RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.RoomSelectionCollapsingToolbarLinearLayoutBindingImpl;
import alex.mkeja.databinding.RoomSelectionLayoutBindingImpl;
import alex.mkeja.databinding.RoomsDisplayRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.RoomsKotlinFragmentBindingImpl;
import alex.mkeja.databinding.RoomsRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.SeeAllPropertyCommentsPreviewRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.SelectMapCoordinatesFragmentBindingImpl;
import alex.mkeja.databinding.SendUserDetailsToServerFragmentBindingImpl;
import alex.mkeja.databinding.ServerNotificationsRecyclerViewLayoutWithLinearLayoutBindingImpl;
import alex.mkeja.databinding.SignInFragmentBindingImpl;
import alex.mkeja.databinding.VerificationCodeFragmentBindingImpl;
import alex.mkeja.databinding.ViewPropertyMapLocationFragmentBindingImpl;
import alex.mkeja.databinding.WardRecyclerViewLayoutBindingImpl;
import alex.mkeja.databinding.WardSelectionKotlinFragmentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides an entry point of DataBinderMapper. The class declares no instance
 * fields, so any two instances answer every call identically from the shared static tables.
 * collectDependencies adds exactly one further mapper, from the base-adapters library, to whatever
 * this one handles.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". The 91 constants run without gaps, in
   * alphabetical order of their layout names. The switch methods depend on that numbering: ids 1
   * to 50 belong to internalGetViewDataBinding0 and ids 51 to 91 to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACCOUNTEDITFRAGMENT = 1;

  /**
   * Inserting a constant in the middle shifts every later id by one. That shift must be mirrored
   * in INTERNAL_LAYOUT_ID_LOOKUP and in the case labels. It can also push the layout that held id
   * 50 across the bucket boundary into internalGetViewDataBinding1, which then needs a case for
   * it.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTEDITKOTLIN = 2;

  private static final int LAYOUT_ACTIVITYLOCATIONSELECTOR = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSIGNIN = 5;

  private static final int LAYOUT_ACTIVITYVALIDATEPHONENUMBER = 6;

  private static final int LAYOUT_ADDPROPERTYMODALBOTTOMSHEETLAYOUT = 7;

  private static final int LAYOUT_APPBAR = 8;

  private static final int LAYOUT_CAPTUREPHONENUMBERFRAGMENT = 9;

  private static final int LAYOUT_COLLECTPHONENUMBERFRAGMENT = 10;

  private static final int LAYOUT_COMMONLANDSIZERECYCLERVIEWLAYOUT = 11;

  private static final int LAYOUT_CONSTITUENCYRECYCLERVIEWLAYOUT = 12;

  private static final int LAYOUT_CONSTITUENCYSELECTIONKOTLINFRAGMENT = 13;

  private static final int LAYOUT_COUNTYRECYCLERVIEWLAYOUT = 14;

  private static final int LAYOUT_COUNTYSELECTIONKOTLINFRAGMENT = 15;

  private static final int LAYOUT_CUSTOMLANDSIZEBOTTOMSHEET = 16;

  private static final int LAYOUT_EDITEMAILFRAGMENT = 17;

  private static final int LAYOUT_EDITPROPERTYPICMODALBOTTOMSHEETLAYOUT = 18;

  private static final int LAYOUT_EDITUSERNAMEFRAGMENT = 19;

  private static final int LAYOUT_EMPTYSTATECONSTRAINTLAYOUT = 20;

  private static final int LAYOUT_FEATURESDISPLAYRECYCLERVIEWLAYOUT = 21;

  private static final int LAYOUT_FRAGMENTHOUSEDETAILS = 22;

  private static final int LAYOUT_FRAGMENTHOUSEDETAILSOWNER = 23;

  private static final int LAYOUT_FRAGMENTLANDDETAILS = 24;

  private static final int LAYOUT_FRAGMENTLANDDETAILSOWNER = 25;

  private static final int LAYOUT_FRAGMENTMAPS = 26;

  private static final int LAYOUT_FRAGMENTPROPERTYTYPESKOTLIN = 27;

  private static final int LAYOUT_FRAGMENTREALTORPROPERTYDASHOARDDIALOGLISTDIALOG = 28;

  private static final int LAYOUT_GALLERYPICTURESELECTORFRAGMENT = 29;

  private static final int LAYOUT_GALLERYPICTURESSELECTORRECYCLERVIEWLAYOUT = 30;

  private static final int LAYOUT_HOMEFRAGMENT = 31;

  private static final int LAYOUT_HOMEFRAGMENTHOUSEPREVIEWWITHOUTCONSTRAINTLAYOUT = 32;

  private static final int LAYOUT_HOMEFRAGMENTLANDPREVIEWWITHOUTCONSTRAINTLAYOUT = 33;

  private static final int LAYOUT_HORIZONTALPROGRESSBARFRAMELAYOUT = 34;

  private static final int LAYOUT_HOUSEDETAILSCOREDETAILS = 35;

  private static final int LAYOUT_HOUSEDETAILSDESCRIPTION = 36;

  private static final int LAYOUT_HOUSEDETAILSFEATURES = 37;

  private static final int LAYOUT_HOUSEDETAILSLAYOUT = 38;

  private static final int LAYOUT_HOUSEDETAILSLOCATION = 39;

  private static final int LAYOUT_HOUSEDETAILSPROPERTYOWNERDETAILS = 40;

  private static final int LAYOUT_HOUSEROOMDETAILS = 41;

  private static final int LAYOUT_HOUSETYPEKOTLINFRAGMENT = 42;

  private static final int LAYOUT_LANDCOREDETAILS = 43;

  private static final int LAYOUT_LANDDETAILS = 44;

  private static final int LAYOUT_LANDSIZEKOTLINFRAGMENT = 45;

  private static final int LAYOUT_LANDTYPEKOTLINFRAGMENT = 46;

  private static final int LAYOUT_LISTINGBUTTONS = 47;

  private static final int LAYOUT_LOCATIONLISTINGKOTLINFRAGMENT = 48;

  private static final int LAYOUT_MOREFRAGMENT = 49;

  /**
   * Id 50 is the last one in the first bucket: (50 - 1) / 50 = 0, so this layout is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_MOREFRAGMENTRECYCLERVIEWLAYOUT = 50;

  /**
   * Id 51 opens the second bucket: (51 - 1) / 50 = 1, so this layout and every later one are
   * dispatched to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 51;

  private static final int LAYOUT_PAGINGLOADINGSTATELAYOUT = 52;

  private static final int LAYOUT_PARENTPROPERTYCOMMENTDISPLAYLAYOUT = 53;

  private static final int LAYOUT_PHONENUMBERVERIFICATIONCODEFRAGMENT = 54;

  private static final int LAYOUT_PICTURESKOTLINFRAGMENT = 55;

  private static final int LAYOUT_PROPERTYCOMMENTDISPLAYLAYOUT = 56;

  private static final int LAYOUT_PROPERTYCOMMENTREPLIESKOTLINFRAGMENT = 57;

  private static final int LAYOUT_PROPERTYCOMMENTSFRAGMENT = 58;

  private static final int LAYOUT_PROPERTYCOMMENTSPREVIEWEMPTYSTATE = 59;

  private static final int LAYOUT_PROPERTYCOMMENTSPREVIEWLAYOUT = 60;

  private static final int LAYOUT_PROPERTYCOMMENTSPREVIEWLAYOUTSELECTOR = 61;

  private static final int LAYOUT_PROPERTYCOMMENTSPREVIEWRECYCLERVIEWLAYOUT = 62;

  private static final int LAYOUT_PROPERTYDESCRIPTIONKOTLINFRAGMENT = 63;

  private static final int LAYOUT_PROPERTYDETAILSSHIMMERLAYOUT = 64;

  private static final int LAYOUT_PROPERTYFEATURESKOTLINFRAGMENT = 65;

  private static final int LAYOUT_PROPERTYFEATURESRECYCLERVIEWLAYOUT = 66;

  private static final int LAYOUT_PROPERTYFILTERKOTLINBOTTOMSHEETLAYOUT = 67;

  private static final int LAYOUT_PROPERTYIMAGESLAYOUT = 68;

  private static final int LAYOUT_PROPERTYLISTINGSECTIONRECYCLERVIEWLAYOUT = 69;

  private static final int LAYOUT_PROPERTYLISTINGSECTIONSFRAGMENT = 70;

  private static final int LAYOUT_PROPERTYNAMEKOTLINFRAGMENT = 71;

  private static final int LAYOUT_PROPERTYPICTURESRECYCLERVIEWLAYOUT = 72;

  private static final int LAYOUT_PROPERTYPRICEKOTLINFRAGMENT = 73;

  private static final int LAYOUT_PROPERTYUSERACTIONS = 74;

  private static final int LAYOUT_READYTOUPLOADFRAGMENT = 75;

  private static final int LAYOUT_REALTORFRAGMENT = 76;

  private static final int LAYOUT_REALTORPROPERTYDASHBOARDBOTTOMSHEETRECYCLERVIEWLAYOUT = 77;

  private static final int LAYOUT_ROOMSELECTIONCOLLAPSINGTOOLBARLINEARLAYOUT = 78;

  private static final int LAYOUT_ROOMSELECTIONLAYOUT = 79;

  private static final int LAYOUT_ROOMSDISPLAYRECYCLERVIEWLAYOUT = 80;

  private static final int LAYOUT_ROOMSKOTLINFRAGMENT = 81;

  private static final int LAYOUT_ROOMSRECYCLERVIEWLAYOUT = 82;

  private static final int LAYOUT_SEEALLPROPERTYCOMMENTSPREVIEWRECYCLERVIEWLAYOUT = 83;

  private static final int LAYOUT_SELECTMAPCOORDINATESFRAGMENT = 84;

  private static final int LAYOUT_SENDUSERDETAILSTOSERVERFRAGMENT = 85;

  private static final int LAYOUT_SERVERNOTIFICATIONSRECYCLERVIEWLAYOUTWITHLINEARLAYOUT = 86;

  private static final int LAYOUT_SIGNINFRAGMENT = 87;

  private static final int LAYOUT_VERIFICATIONCODEFRAGMENT = 88;

  private static final int LAYOUT_VIEWPROPERTYMAPLOCATIONFRAGMENT = 89;

  private static final int LAYOUT_WARDRECYCLERVIEWLAYOUT = 90;

  /**
   * 91 is the highest id and matches the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. Since (91 - 1) / 50 = 1, a bucket index of 2 never arises, and
   * getDataBinder needs only cases 0 and 1.
   */
  private static final int LAYOUT_WARDSELECTIONKOTLINFRAGMENT = 91;

  /**
   * Keyed by R.layout resource id, with the internal id above as the value. A capacity of 91 lets
   * the static block's 91 puts fit without the arrays growing. SparseIntArray keeps keys sorted,
   * finds them by binary search, and returns 0 for any key never put, which is the "unknown
   * layout" signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Puts follow the same order as the constants, so the nth put stores internal id n. A layout
    // whose put is absent here stays unreachable from getDataBinder even if a switch case exists
    // for it, because the lookup would return 0 and the switch would never run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.account_edit_fragment, LAYOUT_ACCOUNTEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.activity_account_edit_kotlin, LAYOUT_ACTIVITYACCOUNTEDITKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.activity_location_selector, LAYOUT_ACTIVITYLOCATIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.activity_validate_phone_number, LAYOUT_ACTIVITYVALIDATEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.add_property_modal_bottom_sheet_layout, LAYOUT_ADDPROPERTYMODALBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.app_bar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.capture_phone_number_fragment, LAYOUT_CAPTUREPHONENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.collect_phone_number_fragment, LAYOUT_COLLECTPHONENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.common_land_size_recycler_view_layout, LAYOUT_COMMONLANDSIZERECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.constituency_recycler_view_layout, LAYOUT_CONSTITUENCYRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.constituency_selection_kotlin_fragment, LAYOUT_CONSTITUENCYSELECTIONKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.county_recycler_view_layout, LAYOUT_COUNTYRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.county_selection_kotlin_fragment, LAYOUT_COUNTYSELECTIONKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.custom_land_size_bottom_sheet, LAYOUT_CUSTOMLANDSIZEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.edit_email_fragment, LAYOUT_EDITEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.edit_property_pic_modal_bottom_sheet_layout, LAYOUT_EDITPROPERTYPICMODALBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.edit_username_fragment, LAYOUT_EDITUSERNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.empty_state_constraint_layout, LAYOUT_EMPTYSTATECONSTRAINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.features_display_recycler_view_layout, LAYOUT_FEATURESDISPLAYRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.fragment_house_details, LAYOUT_FRAGMENTHOUSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.fragment_house_details_owner, LAYOUT_FRAGMENTHOUSEDETAILSOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.fragment_land_details, LAYOUT_FRAGMENTLANDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.fragment_land_details_owner, LAYOUT_FRAGMENTLANDDETAILSOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.fragment_property_types_kotlin, LAYOUT_FRAGMENTPROPERTYTYPESKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.fragment_realtor_property_dashoard_dialog_list_dialog, LAYOUT_FRAGMENTREALTORPROPERTYDASHOARDDIALOGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.gallery_picture_selector_fragment, LAYOUT_GALLERYPICTURESELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.gallery_pictures_selector_recycler_view_layout, LAYOUT_GALLERYPICTURESSELECTORRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.home_fragment_house_preview_without_constraint_layout, LAYOUT_HOMEFRAGMENTHOUSEPREVIEWWITHOUTCONSTRAINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.home_fragment_land_preview_without_constraint_layout, LAYOUT_HOMEFRAGMENTLANDPREVIEWWITHOUTCONSTRAINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.horizontal_progress_bar_frame_layout, LAYOUT_HORIZONTALPROGRESSBARFRAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_details_core_details, LAYOUT_HOUSEDETAILSCOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_details_description, LAYOUT_HOUSEDETAILSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_details_features, LAYOUT_HOUSEDETAILSFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_details_layout, LAYOUT_HOUSEDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_details_location, LAYOUT_HOUSEDETAILSLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_details_property_owner_details, LAYOUT_HOUSEDETAILSPROPERTYOWNERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_room_details, LAYOUT_HOUSEROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.house_type_kotlin_fragment, LAYOUT_HOUSETYPEKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.land_core_details, LAYOUT_LANDCOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.land_details, LAYOUT_LANDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.land_size_kotlin_fragment, LAYOUT_LANDSIZEKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.land_type_kotlin_fragment, LAYOUT_LANDTYPEKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.listing_buttons, LAYOUT_LISTINGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.location_listing_kotlin_fragment, LAYOUT_LOCATIONLISTINGKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
    // Entry 50, the last one whose binding is built by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.more_fragment_recycler_view_layout, LAYOUT_MOREFRAGMENTRECYCLERVIEWLAYOUT);
    // From this entry on, the stored internal ids are 51 or higher and are served by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.paging_loading_state_layout, LAYOUT_PAGINGLOADINGSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.parent_property_comment_display_layout, LAYOUT_PARENTPROPERTYCOMMENTDISPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.phone_number_verification_code_fragment, LAYOUT_PHONENUMBERVERIFICATIONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.pictures_kotlin_fragment, LAYOUT_PICTURESKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_comment_display_layout, LAYOUT_PROPERTYCOMMENTDISPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_comment_replies_kotlin_fragment, LAYOUT_PROPERTYCOMMENTREPLIESKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_comments_fragment, LAYOUT_PROPERTYCOMMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_comments_preview_empty_state, LAYOUT_PROPERTYCOMMENTSPREVIEWEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_comments_preview_layout, LAYOUT_PROPERTYCOMMENTSPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_comments_preview_layout_selector, LAYOUT_PROPERTYCOMMENTSPREVIEWLAYOUTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_comments_preview_recycler_view_layout, LAYOUT_PROPERTYCOMMENTSPREVIEWRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_description_kotlin_fragment, LAYOUT_PROPERTYDESCRIPTIONKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_details_shimmer_layout, LAYOUT_PROPERTYDETAILSSHIMMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_features_kotlin_fragment, LAYOUT_PROPERTYFEATURESKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_features_recycler_view_layout, LAYOUT_PROPERTYFEATURESRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_filter_kotlin_bottom_sheet_layout, LAYOUT_PROPERTYFILTERKOTLINBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_images_layout, LAYOUT_PROPERTYIMAGESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_listing_section_recycler_view_layout, LAYOUT_PROPERTYLISTINGSECTIONRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_listing_sections_fragment, LAYOUT_PROPERTYLISTINGSECTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_name_kotlin_fragment, LAYOUT_PROPERTYNAMEKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_pictures_recycler_view_layout, LAYOUT_PROPERTYPICTURESRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_price_kotlin_fragment, LAYOUT_PROPERTYPRICEKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.property_user_actions, LAYOUT_PROPERTYUSERACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.ready_to_upload_fragment, LAYOUT_READYTOUPLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.realtor_fragment, LAYOUT_REALTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.realtor_property_dashboard_bottom_sheet_recycler_view_layout, LAYOUT_REALTORPROPERTYDASHBOARDBOTTOMSHEETRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.room_selection_collapsing_toolbar_linear_layout, LAYOUT_ROOMSELECTIONCOLLAPSINGTOOLBARLINEARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.room_selection_layout, LAYOUT_ROOMSELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.rooms_display_recycler_view_layout, LAYOUT_ROOMSDISPLAYRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.rooms_kotlin_fragment, LAYOUT_ROOMSKOTLINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.rooms_recycler_view_layout, LAYOUT_ROOMSRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.see_all_property_comments_preview_recycler_view_layout, LAYOUT_SEEALLPROPERTYCOMMENTSPREVIEWRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.select_map_coordinates_fragment, LAYOUT_SELECTMAPCOORDINATESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.send_user_details_to_server_fragment, LAYOUT_SENDUSERDETAILSTOSERVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.server_notifications_recycler_view_layout_with_linear_layout, LAYOUT_SERVERNOTIFICATIONSRECYCLERVIEWLAYOUTWITHLINEARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.sign_in_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.verification_code_fragment, LAYOUT_VERIFICATIONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.view_property_map_location_fragment, LAYOUT_VIEWPROPERTYMAPLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.ward_recycler_view_layout, LAYOUT_WARDRECYCLERVIEWLAYOUT);
    // Last put. After the static block the table holds 91 pairs, and the methods below only read
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(alex.mkeja.R.layout.ward_selection_kotlin_fragment, LAYOUT_WARDSELECTIONKOTLINFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the one
   * string that layout's root carries, "layout/<name>_0". It then either constructs the matching
   * BindingImpl from the component and view, or throws IllegalArgumentException naming the layout
   * and the tag it received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Trace: with layoutId = R.layout.account_edit_fragment, INTERNAL_LAYOUT_ID_LOOKUP yields 1,
      // and (1 - 1) / 50 = 0 routes the call to this method, where this first case matches.
      case  LAYOUT_ACCOUNTEDITFRAGMENT: {
        // The literal is on the left of equals, so a tag of any type can be compared: a non-String
        // tag such as an Integer just yields false and leads to the exception below. A null tag
        // never gets here, because getDataBinder has already rejected it.
        if ("layout/account_edit_fragment_0".equals(tag)) {
          // The constructor gets the root view itself; nothing in this mapper inflates views, so
          // the view passed in must already hold this layout's hierarchy.
          return new AccountEditFragmentBindingImpl(component, view);
        }
        // Reached when the layout id matched but the tag did not, for example a root tagged
        // "layout/app_bar_0" passed with the account_edit_fragment id. String concatenation prints
        // the tag through toString, so the message shows whatever object was found on the view.
        throw new IllegalArgumentException("The tag for account_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTEDITKOTLIN: {
        if ("layout/activity_account_edit_kotlin_0".equals(tag)) {
          return new ActivityAccountEditKotlinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_edit_kotlin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONSELECTOR: {
        if ("layout/activity_location_selector_0".equals(tag)) {
          return new ActivityLocationSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVALIDATEPHONENUMBER: {
        if ("layout/activity_validate_phone_number_0".equals(tag)) {
          return new ActivityValidatePhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_validate_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYMODALBOTTOMSHEETLAYOUT: {
        if ("layout/add_property_modal_bottom_sheet_layout_0".equals(tag)) {
          return new AddPropertyModalBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_modal_bottom_sheet_layout is invalid. Received: " + tag);
      }
      // Id 8. Like every case in both switch methods, it accepts exactly one tag string, so a root
      // view from a different layout is rejected instead of being wrapped in the wrong binding
      // class.
      case  LAYOUT_APPBAR: {
        if ("layout/app_bar_0".equals(tag)) {
          return new AppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPTUREPHONENUMBERFRAGMENT: {
        if ("layout/capture_phone_number_fragment_0".equals(tag)) {
          return new CapturePhoneNumberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capture_phone_number_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTPHONENUMBERFRAGMENT: {
        if ("layout/collect_phone_number_fragment_0".equals(tag)) {
          return new CollectPhoneNumberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collect_phone_number_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLANDSIZERECYCLERVIEWLAYOUT: {
        if ("layout/common_land_size_recycler_view_layout_0".equals(tag)) {
          return new CommonLandSizeRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_land_size_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONSTITUENCYRECYCLERVIEWLAYOUT: {
        if ("layout/constituency_recycler_view_layout_0".equals(tag)) {
          return new ConstituencyRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for constituency_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONSTITUENCYSELECTIONKOTLINFRAGMENT: {
        if ("layout/constituency_selection_kotlin_fragment_0".equals(tag)) {
          return new ConstituencySelectionKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for constituency_selection_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTYRECYCLERVIEWLAYOUT: {
        if ("layout/county_recycler_view_layout_0".equals(tag)) {
          return new CountyRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for county_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTYSELECTIONKOTLINFRAGMENT: {
        if ("layout/county_selection_kotlin_fragment_0".equals(tag)) {
          return new CountySelectionKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for county_selection_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMLANDSIZEBOTTOMSHEET: {
        if ("layout/custom_land_size_bottom_sheet_0".equals(tag)) {
          return new CustomLandSizeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_land_size_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITEMAILFRAGMENT: {
        if ("layout/edit_email_fragment_0".equals(tag)) {
          return new EditEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_email_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPROPERTYPICMODALBOTTOMSHEETLAYOUT: {
        if ("layout/edit_property_pic_modal_bottom_sheet_layout_0".equals(tag)) {
          return new EditPropertyPicModalBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_property_pic_modal_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITUSERNAMEFRAGMENT: {
        if ("layout/edit_username_fragment_0".equals(tag)) {
          return new EditUsernameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_username_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTATECONSTRAINTLAYOUT: {
        if ("layout/empty_state_constraint_layout_0".equals(tag)) {
          return new EmptyStateConstraintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_constraint_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATURESDISPLAYRECYCLERVIEWLAYOUT: {
        if ("layout/features_display_recycler_view_layout_0".equals(tag)) {
          return new FeaturesDisplayRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for features_display_recycler_view_layout is invalid. Received: " + tag);
      }
      // Trace: R.layout.fragment_house_details maps to 22, and (22 - 1) / 50 = 0, so this case in
      // the first method handles it.
      case  LAYOUT_FRAGMENTHOUSEDETAILS: {
        if ("layout/fragment_house_details_0".equals(tag)) {
          return new FragmentHouseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_details is invalid. Received: " + tag);
      }
      // Id 23 has its own tag, distinct from fragment_house_details at 22. A root tagged for one
      // and passed with the other's resource id throws here instead of building the neighbouring
      // binding.
      case  LAYOUT_FRAGMENTHOUSEDETAILSOWNER: {
        if ("layout/fragment_house_details_owner_0".equals(tag)) {
          return new FragmentHouseDetailsOwnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_house_details_owner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDDETAILS: {
        if ("layout/fragment_land_details_0".equals(tag)) {
          return new FragmentLandDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_land_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDDETAILSOWNER: {
        if ("layout/fragment_land_details_owner_0".equals(tag)) {
          return new FragmentLandDetailsOwnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_land_details_owner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPS: {
        if ("layout/fragment_maps_0".equals(tag)) {
          return new FragmentMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYTYPESKOTLIN: {
        if ("layout/fragment_property_types_kotlin_0".equals(tag)) {
          return new FragmentPropertyTypesKotlinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_types_kotlin is invalid. Received: " + tag);
      }
      // Trace: this layout maps to 28, and (28 - 1) / 50 = 0. The tag literal must equal the
      // layout's resource name exactly, character for character, because equals compares whole
      // strings.
      case  LAYOUT_FRAGMENTREALTORPROPERTYDASHOARDDIALOGLISTDIALOG: {
        if ("layout/fragment_realtor_property_dashoard_dialog_list_dialog_0".equals(tag)) {
          return new FragmentRealtorPropertyDashoardDialogListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_realtor_property_dashoard_dialog_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYPICTURESELECTORFRAGMENT: {
        if ("layout/gallery_picture_selector_fragment_0".equals(tag)) {
          return new GalleryPictureSelectorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_picture_selector_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYPICTURESSELECTORRECYCLERVIEWLAYOUT: {
        if ("layout/gallery_pictures_selector_recycler_view_layout_0".equals(tag)) {
          return new GalleryPicturesSelectorRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_pictures_selector_recycler_view_layout is invalid. Received: " + tag);
      }
      // Trace: R.layout.home_fragment maps to 31, and (31 - 1) / 50 = 0. The two preview layouts
      // that follow, 32 and 33, share the "home_fragment" prefix but are separate cases, since
      // each tag check compares the full string.
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTHOUSEPREVIEWWITHOUTCONSTRAINTLAYOUT: {
        if ("layout/home_fragment_house_preview_without_constraint_layout_0".equals(tag)) {
          return new HomeFragmentHousePreviewWithoutConstraintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_house_preview_without_constraint_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTLANDPREVIEWWITHOUTCONSTRAINTLAYOUT: {
        if ("layout/home_fragment_land_preview_without_constraint_layout_0".equals(tag)) {
          return new HomeFragmentLandPreviewWithoutConstraintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_land_preview_without_constraint_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALPROGRESSBARFRAMELAYOUT: {
        if ("layout/horizontal_progress_bar_frame_layout_0".equals(tag)) {
          return new HorizontalProgressBarFrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_progress_bar_frame_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAILSCOREDETAILS: {
        if ("layout/house_details_core_details_0".equals(tag)) {
          return new HouseDetailsCoreDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_details_core_details is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAILSDESCRIPTION: {
        if ("layout/house_details_description_0".equals(tag)) {
          return new HouseDetailsDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_details_description is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAILSFEATURES: {
        if ("layout/house_details_features_0".equals(tag)) {
          return new HouseDetailsFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_details_features is invalid. Received: " + tag);
      }
      // Ids 38 and 39 differ only in the last word of their names. Whole-string comparison keeps
      // "layout/house_details_location_0" from matching here.
      case  LAYOUT_HOUSEDETAILSLAYOUT: {
        if ("layout/house_details_layout_0".equals(tag)) {
          return new HouseDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAILSLOCATION: {
        if ("layout/house_details_location_0".equals(tag)) {
          return new HouseDetailsLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_details_location is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAILSPROPERTYOWNERDETAILS: {
        if ("layout/house_details_property_owner_details_0".equals(tag)) {
          return new HouseDetailsPropertyOwnerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_details_property_owner_details is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEROOMDETAILS: {
        if ("layout/house_room_details_0".equals(tag)) {
          return new HouseRoomDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_room_details is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSETYPEKOTLINFRAGMENT: {
        if ("layout/house_type_kotlin_fragment_0".equals(tag)) {
          return new HouseTypeKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_type_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDCOREDETAILS: {
        if ("layout/land_core_details_0".equals(tag)) {
          return new LandCoreDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for land_core_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDDETAILS: {
        if ("layout/land_details_0".equals(tag)) {
          return new LandDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for land_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDSIZEKOTLINFRAGMENT: {
        if ("layout/land_size_kotlin_fragment_0".equals(tag)) {
          return new LandSizeKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for land_size_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDTYPEKOTLINFRAGMENT: {
        if ("layout/land_type_kotlin_fragment_0".equals(tag)) {
          return new LandTypeKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for land_type_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGBUTTONS: {
        if ("layout/listing_buttons_0".equals(tag)) {
          return new ListingButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONLISTINGKOTLINFRAGMENT: {
        if ("layout/location_listing_kotlin_fragment_0".equals(tag)) {
          return new LocationListingKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_listing_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREFRAGMENT: {
        if ("layout/more_fragment_0".equals(tag)) {
          return new MoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
      }
      // Last case of this method: id 50 gives (50 - 1) / 50 = 0, so it lands here rather than in
      // internalGetViewDataBinding1.
      case  LAYOUT_MOREFRAGMENTRECYCLERVIEWLAYOUT: {
        if ("layout/more_fragment_recycler_view_layout_0".equals(tag)) {
          return new MoreFragmentRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_fragment_recycler_view_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder only sends ids 1 to 50 here, and each of those has a case that returns or
    // throws. This null is returned only if an id outside that range arrives.
    return null;
  }

  /**
   * Second half of the dispatch, for internal ids 51 to 91, with the same tag check and exception
   * as internalGetViewDataBinding0. The split point exists only in the (id - 1) / 50 formula in
   * getDataBinder, so moving a case between the two methods without changing that formula makes
   * the moved layout return null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.notifications_fragment maps to 51, and (51 - 1) / 50 = 1, so this is the
      // first case reached through the second bucket.
      case  LAYOUT_NOTIFICATIONSFRAGMENT: {
        if ("layout/notifications_fragment_0".equals(tag)) {
          return new NotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGINGLOADINGSTATELAYOUT: {
        if ("layout/paging_loading_state_layout_0".equals(tag)) {
          return new PagingLoadingStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paging_loading_state_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PARENTPROPERTYCOMMENTDISPLAYLAYOUT: {
        if ("layout/parent_property_comment_display_layout_0".equals(tag)) {
          return new ParentPropertyCommentDisplayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_property_comment_display_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONENUMBERVERIFICATIONCODEFRAGMENT: {
        if ("layout/phone_number_verification_code_fragment_0".equals(tag)) {
          return new PhoneNumberVerificationCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_number_verification_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTURESKOTLINFRAGMENT: {
        if ("layout/pictures_kotlin_fragment_0".equals(tag)) {
          return new PicturesKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pictures_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYCOMMENTDISPLAYLAYOUT: {
        if ("layout/property_comment_display_layout_0".equals(tag)) {
          return new PropertyCommentDisplayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_comment_display_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYCOMMENTREPLIESKOTLINFRAGMENT: {
        if ("layout/property_comment_replies_kotlin_fragment_0".equals(tag)) {
          return new PropertyCommentRepliesKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_comment_replies_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYCOMMENTSFRAGMENT: {
        if ("layout/property_comments_fragment_0".equals(tag)) {
          return new PropertyCommentsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_comments_fragment is invalid. Received: " + tag);
      }
      // Ids 59 to 62 are four layouts whose names share the "property_comments_preview" prefix.
      // Because equals compares whole strings, "layout/property_comments_preview_layout_0" matches
      // id 60 only, never id 61, whose tag adds "_selector".
      case  LAYOUT_PROPERTYCOMMENTSPREVIEWEMPTYSTATE: {
        if ("layout/property_comments_preview_empty_state_0".equals(tag)) {
          return new PropertyCommentsPreviewEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_comments_preview_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYCOMMENTSPREVIEWLAYOUT: {
        if ("layout/property_comments_preview_layout_0".equals(tag)) {
          return new PropertyCommentsPreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_comments_preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYCOMMENTSPREVIEWLAYOUTSELECTOR: {
        if ("layout/property_comments_preview_layout_selector_0".equals(tag)) {
          return new PropertyCommentsPreviewLayoutSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_comments_preview_layout_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYCOMMENTSPREVIEWRECYCLERVIEWLAYOUT: {
        if ("layout/property_comments_preview_recycler_view_layout_0".equals(tag)) {
          return new PropertyCommentsPreviewRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_comments_preview_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYDESCRIPTIONKOTLINFRAGMENT: {
        if ("layout/property_description_kotlin_fragment_0".equals(tag)) {
          return new PropertyDescriptionKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_description_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYDETAILSSHIMMERLAYOUT: {
        if ("layout/property_details_shimmer_layout_0".equals(tag)) {
          return new PropertyDetailsShimmerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_details_shimmer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYFEATURESKOTLINFRAGMENT: {
        if ("layout/property_features_kotlin_fragment_0".equals(tag)) {
          return new PropertyFeaturesKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_features_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYFEATURESRECYCLERVIEWLAYOUT: {
        if ("layout/property_features_recycler_view_layout_0".equals(tag)) {
          return new PropertyFeaturesRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_features_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYFILTERKOTLINBOTTOMSHEETLAYOUT: {
        if ("layout/property_filter_kotlin_bottom_sheet_layout_0".equals(tag)) {
          return new PropertyFilterKotlinBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_filter_kotlin_bottom_sheet_layout is invalid. Received: " + tag);
      }
      // Trace: R.layout.property_images_layout maps to 68, and (68 - 1) / 50 = 1, giving this
      // method; the case then matches on the constant 68.
      case  LAYOUT_PROPERTYIMAGESLAYOUT: {
        if ("layout/property_images_layout_0".equals(tag)) {
          return new PropertyImagesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_images_layout is invalid. Received: " + tag);
      }
      // Ids 69 and 70 have names differing by an "s" and a suffix. Each case accepts only its own
      // tag, so the two bindings cannot be swapped by a mismatched id.
      case  LAYOUT_PROPERTYLISTINGSECTIONRECYCLERVIEWLAYOUT: {
        if ("layout/property_listing_section_recycler_view_layout_0".equals(tag)) {
          return new PropertyListingSectionRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_listing_section_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYLISTINGSECTIONSFRAGMENT: {
        if ("layout/property_listing_sections_fragment_0".equals(tag)) {
          return new PropertyListingSectionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_listing_sections_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYNAMEKOTLINFRAGMENT: {
        if ("layout/property_name_kotlin_fragment_0".equals(tag)) {
          return new PropertyNameKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_name_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYPICTURESRECYCLERVIEWLAYOUT: {
        if ("layout/property_pictures_recycler_view_layout_0".equals(tag)) {
          return new PropertyPicturesRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_pictures_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYPRICEKOTLINFRAGMENT: {
        if ("layout/property_price_kotlin_fragment_0".equals(tag)) {
          return new PropertyPriceKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_price_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYUSERACTIONS: {
        if ("layout/property_user_actions_0".equals(tag)) {
          return new PropertyUserActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_user_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_READYTOUPLOADFRAGMENT: {
        if ("layout/ready_to_upload_fragment_0".equals(tag)) {
          return new ReadyToUploadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ready_to_upload_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REALTORFRAGMENT: {
        if ("layout/realtor_fragment_0".equals(tag)) {
          return new RealtorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for realtor_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REALTORPROPERTYDASHBOARDBOTTOMSHEETRECYCLERVIEWLAYOUT: {
        if ("layout/realtor_property_dashboard_bottom_sheet_recycler_view_layout_0".equals(tag)) {
          return new RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for realtor_property_dashboard_bottom_sheet_recycler_view_layout is invalid. Received: " + tag);
      }
      // The room_selection layouts, 78 and 79, sort before the rooms_ layouts, 80 to 82, because
      // "_" comes before "s" in character order. That ordering is what fixed their ids.
      case  LAYOUT_ROOMSELECTIONCOLLAPSINGTOOLBARLINEARLAYOUT: {
        if ("layout/room_selection_collapsing_toolbar_linear_layout_0".equals(tag)) {
          return new RoomSelectionCollapsingToolbarLinearLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_selection_collapsing_toolbar_linear_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMSELECTIONLAYOUT: {
        if ("layout/room_selection_layout_0".equals(tag)) {
          return new RoomSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMSDISPLAYRECYCLERVIEWLAYOUT: {
        if ("layout/rooms_display_recycler_view_layout_0".equals(tag)) {
          return new RoomsDisplayRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rooms_display_recycler_view_layout is invalid. Received: " + tag);
      }
      // rooms_kotlin_fragment has id 81, between rooms_display_recycler_view_layout at 80 and
      // rooms_recycler_view_layout at 82, because "rooms_k" sorts after "rooms_d" and before
      // "rooms_r".
      case  LAYOUT_ROOMSKOTLINFRAGMENT: {
        if ("layout/rooms_kotlin_fragment_0".equals(tag)) {
          return new RoomsKotlinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rooms_kotlin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMSRECYCLERVIEWLAYOUT: {
        if ("layout/rooms_recycler_view_layout_0".equals(tag)) {
          return new RoomsRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rooms_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEEALLPROPERTYCOMMENTSPREVIEWRECYCLERVIEWLAYOUT: {
        if ("layout/see_all_property_comments_preview_recycler_view_layout_0".equals(tag)) {
          return new SeeAllPropertyCommentsPreviewRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for see_all_property_comments_preview_recycler_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTMAPCOORDINATESFRAGMENT: {
        if ("layout/select_map_coordinates_fragment_0".equals(tag)) {
          return new SelectMapCoordinatesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_map_coordinates_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDUSERDETAILSTOSERVERFRAGMENT: {
        if ("layout/send_user_details_to_server_fragment_0".equals(tag)) {
          return new SendUserDetailsToServerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_user_details_to_server_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVERNOTIFICATIONSRECYCLERVIEWLAYOUTWITHLINEARLAYOUT: {
        if ("layout/server_notifications_recycler_view_layout_with_linear_layout_0".equals(tag)) {
          return new ServerNotificationsRecyclerViewLayoutWithLinearLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for server_notifications_recycler_view_layout_with_linear_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINFRAGMENT: {
        if ("layout/sign_in_fragment_0".equals(tag)) {
          return new SignInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFICATIONCODEFRAGMENT: {
        if ("layout/verification_code_fragment_0".equals(tag)) {
          return new VerificationCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verification_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROPERTYMAPLOCATIONFRAGMENT: {
        if ("layout/view_property_map_location_fragment_0".equals(tag)) {
          return new ViewPropertyMapLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_property_map_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WARDRECYCLERVIEWLAYOUT: {
        if ("layout/ward_recycler_view_layout_0".equals(tag)) {
          return new WardRecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ward_recycler_view_layout is invalid. Received: " + tag);
      }
      // Trace: R.layout.ward_selection_kotlin_fragment maps to 91, and (91 - 1) / 50 = 1, so the
      // highest id is still handled here and no third method is needed.
      case  LAYOUT_WARDSELECTIONKOTLINFRAGMENT: {
        if ("layout/ward_selection_kotlin_fragment_0".equals(tag)) {
          return new WardSelectionKotlinFragmentBindingImpl(component, view);
        }
        // Example message for a root tagged "layout/ward_recycler_view_layout_0": "The tag for
        // ward_selection_kotlin_fragment is invalid. Received:
        // layout/ward_recycler_view_layout_0".
        throw new IllegalArgumentException("The tag for ward_selection_kotlin_fragment is invalid. Received: " + tag);
      }
    }
    // getDataBinder only routes ids 51 to 91 here, and each has a case that returns or throws, so
    // this null applies only to an id outside that range.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It resolves layoutId to an internal id,
   * requires a tag on the view, and hands both to one of the two switch methods. It returns null
   * when layoutId is not among the 91 layouts in INTERNAL_LAYOUT_ID_LOOKUP. It throws
   * RuntimeException for a missing tag and, through the switch methods, IllegalArgumentException
   * for a tag that belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0, the SparseIntArray default, which is why no internal
    // id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test also skips the tag check for unknown layouts, so a foreign layout whose root has no
    // tag returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Without this check a null tag would still fail the equals test in the switch case, but
        // the error would then be an IllegalArgumentException reporting "Received: null" instead
        // of this message.
        throw new RuntimeException("view must have a tag");
      }
      // Buckets of 50: subtracting 1 first maps ids 1 to 50 to 0 and ids 51 to 91 to 1. Example:
      // id 50 gives 49 / 50 = 0 and id 51 gives 50 / 50 = 1. Without the subtraction, id 50 would
      // land in bucket 1, where no case handles it, and the call would return null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unknown layouts. For a known id the bucket is 0 or 1, and both switch
    // methods either return a binding or throw for every id they receive from here.
    return null;
  }

  /**
   * Variant for a binding whose layout is given as several root views. A null or empty array
   * returns null before any lookup. For a known layout it requires a tag on the first view, but no
   * branch constructs a binding, so every path that does not throw ends in null; none of the 91
   * layouts is served from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/home_fragment_0" into
   * R.layout.home_fragment through InnerLayoutIdLookup. The result is a resource id, not an
   * internal id, so it is the kind of value getDataBinder expects as layoutId. A return of 0 means
   * unknown, both for a null tag and for a string absent from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, since no null key is put, and would lead to
    // 0 as well. This check only returns early.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: returning tmpVal directly when the key is missing
    // would throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup, for example 14 to
   * "mainViewModel" and 0 to "_all". An id outside 0 to 31 gets null, the SparseArray default, and
   * the method returns that null unchanged, so callers must allow for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, here only the one from the base-adapters library.
   * A new ArrayList and a new mapper instance are created on each call, so callers never share the
   * list. The capacity of 1 matches the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the same as this
    // class's own, and an unqualified name would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names used by these layouts, keyed by their numeric ids. As a
   * nested static class it is initialized on the first access to sKeys, so this table is built
   * only when convertBrIdToString first runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 32 fits ids 0 to 31 exactly. SparseArray keeps keys sorted, and because the keys
     * below are put in increasing order, each put lands at the end of the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 holds "_all", which sorts ahead of the lower-case names because "_" precedes the
      // letters. The names after it run alphabetically from 1, so the ids are fixed by position,
      // and inserting a name would shift every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "comment");
      sKeys.put(3, "constituency");
      sKeys.put(4, "constituencyId");
      sKeys.put(5, "county");
      sKeys.put(6, "countyId");
      sKeys.put(7, "feature");
      sKeys.put(8, "featureClickListener");
      sKeys.put(9, "house");
      sKeys.put(10, "item");
      sKeys.put(11, "land");
      sKeys.put(12, "landSize");
      sKeys.put(13, "limit");
      sKeys.put(14, "mainViewModel");
      sKeys.put(15, "mode");
      sKeys.put(16, "notification");
      sKeys.put(17, "picture");
      sKeys.put(18, "position");
      sKeys.put(19, "property");
      sKeys.put(20, "propertyOwnerId");
      sKeys.put(21, "propertyPic");
      sKeys.put(22, "room");
      sKeys.put(23, "roomClickListener");
      sKeys.put(24, "section");
      sKeys.put(25, "selectedFeatures");
      sKeys.put(26, "selectedLandSize");
      sKeys.put(27, "signInViewModel");
      sKeys.put(28, "signUpSignInViewModel");
      sKeys.put(29, "validatePhoneNumberViewModel");
      sKeys.put(30, "viewModel");
      // 31 is the highest id; convertBrIdToString returns null for 32 and above and for any
      // negative id.
      sKeys.put(31, "ward");
    }
  }

  /**
   * Reverse index from tag string to R.layout id, used by getLayoutId. Its 91 keys are the strings
   * tested in the switch cases, and its values are the keys of INTERNAL_LAYOUT_ID_LOOKUP, so the
   * tables must be edited together. A tag absent here makes getLayoutId return 0 for a layout that
   * getDataBinder would otherwise accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(91) rounds its table up to 128 buckets, with a resize threshold of 128 × 0.75 = 96,
     * so the 91 puts below complete without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Every key follows the pattern "layout/" + resource name + "_0", identical to the literal
      // compared in that layout's switch case. The alphabetical order of the puts has no effect on
      // a hash map; it only mirrors the other tables.
      sKeys.put("layout/account_edit_fragment_0", alex.mkeja.R.layout.account_edit_fragment);
      sKeys.put("layout/activity_account_edit_kotlin_0", alex.mkeja.R.layout.activity_account_edit_kotlin);
      sKeys.put("layout/activity_location_selector_0", alex.mkeja.R.layout.activity_location_selector);
      sKeys.put("layout/activity_main_0", alex.mkeja.R.layout.activity_main);
      sKeys.put("layout/activity_sign_in_0", alex.mkeja.R.layout.activity_sign_in);
      sKeys.put("layout/activity_validate_phone_number_0", alex.mkeja.R.layout.activity_validate_phone_number);
      sKeys.put("layout/add_property_modal_bottom_sheet_layout_0", alex.mkeja.R.layout.add_property_modal_bottom_sheet_layout);
      sKeys.put("layout/app_bar_0", alex.mkeja.R.layout.app_bar);
      sKeys.put("layout/capture_phone_number_fragment_0", alex.mkeja.R.layout.capture_phone_number_fragment);
      sKeys.put("layout/collect_phone_number_fragment_0", alex.mkeja.R.layout.collect_phone_number_fragment);
      sKeys.put("layout/common_land_size_recycler_view_layout_0", alex.mkeja.R.layout.common_land_size_recycler_view_layout);
      sKeys.put("layout/constituency_recycler_view_layout_0", alex.mkeja.R.layout.constituency_recycler_view_layout);
      sKeys.put("layout/constituency_selection_kotlin_fragment_0", alex.mkeja.R.layout.constituency_selection_kotlin_fragment);
      sKeys.put("layout/county_recycler_view_layout_0", alex.mkeja.R.layout.county_recycler_view_layout);
      sKeys.put("layout/county_selection_kotlin_fragment_0", alex.mkeja.R.layout.county_selection_kotlin_fragment);
      sKeys.put("layout/custom_land_size_bottom_sheet_0", alex.mkeja.R.layout.custom_land_size_bottom_sheet);
      sKeys.put("layout/edit_email_fragment_0", alex.mkeja.R.layout.edit_email_fragment);
      sKeys.put("layout/edit_property_pic_modal_bottom_sheet_layout_0", alex.mkeja.R.layout.edit_property_pic_modal_bottom_sheet_layout);
      sKeys.put("layout/edit_username_fragment_0", alex.mkeja.R.layout.edit_username_fragment);
      sKeys.put("layout/empty_state_constraint_layout_0", alex.mkeja.R.layout.empty_state_constraint_layout);
      sKeys.put("layout/features_display_recycler_view_layout_0", alex.mkeja.R.layout.features_display_recycler_view_layout);
      sKeys.put("layout/fragment_house_details_0", alex.mkeja.R.layout.fragment_house_details);
      sKeys.put("layout/fragment_house_details_owner_0", alex.mkeja.R.layout.fragment_house_details_owner);
      sKeys.put("layout/fragment_land_details_0", alex.mkeja.R.layout.fragment_land_details);
      sKeys.put("layout/fragment_land_details_owner_0", alex.mkeja.R.layout.fragment_land_details_owner);
      sKeys.put("layout/fragment_maps_0", alex.mkeja.R.layout.fragment_maps);
      sKeys.put("layout/fragment_property_types_kotlin_0", alex.mkeja.R.layout.fragment_property_types_kotlin);
      sKeys.put("layout/fragment_realtor_property_dashoard_dialog_list_dialog_0", alex.mkeja.R.layout.fragment_realtor_property_dashoard_dialog_list_dialog);
      sKeys.put("layout/gallery_picture_selector_fragment_0", alex.mkeja.R.layout.gallery_picture_selector_fragment);
      sKeys.put("layout/gallery_pictures_selector_recycler_view_layout_0", alex.mkeja.R.layout.gallery_pictures_selector_recycler_view_layout);
      sKeys.put("layout/home_fragment_0", alex.mkeja.R.layout.home_fragment);
      sKeys.put("layout/home_fragment_house_preview_without_constraint_layout_0", alex.mkeja.R.layout.home_fragment_house_preview_without_constraint_layout);
      sKeys.put("layout/home_fragment_land_preview_without_constraint_layout_0", alex.mkeja.R.layout.home_fragment_land_preview_without_constraint_layout);
      sKeys.put("layout/horizontal_progress_bar_frame_layout_0", alex.mkeja.R.layout.horizontal_progress_bar_frame_layout);
      sKeys.put("layout/house_details_core_details_0", alex.mkeja.R.layout.house_details_core_details);
      sKeys.put("layout/house_details_description_0", alex.mkeja.R.layout.house_details_description);
      sKeys.put("layout/house_details_features_0", alex.mkeja.R.layout.house_details_features);
      sKeys.put("layout/house_details_layout_0", alex.mkeja.R.layout.house_details_layout);
      sKeys.put("layout/house_details_location_0", alex.mkeja.R.layout.house_details_location);
      sKeys.put("layout/house_details_property_owner_details_0", alex.mkeja.R.layout.house_details_property_owner_details);
      sKeys.put("layout/house_room_details_0", alex.mkeja.R.layout.house_room_details);
      sKeys.put("layout/house_type_kotlin_fragment_0", alex.mkeja.R.layout.house_type_kotlin_fragment);
      sKeys.put("layout/land_core_details_0", alex.mkeja.R.layout.land_core_details);
      sKeys.put("layout/land_details_0", alex.mkeja.R.layout.land_details);
      sKeys.put("layout/land_size_kotlin_fragment_0", alex.mkeja.R.layout.land_size_kotlin_fragment);
      sKeys.put("layout/land_type_kotlin_fragment_0", alex.mkeja.R.layout.land_type_kotlin_fragment);
      sKeys.put("layout/listing_buttons_0", alex.mkeja.R.layout.listing_buttons);
      sKeys.put("layout/location_listing_kotlin_fragment_0", alex.mkeja.R.layout.location_listing_kotlin_fragment);
      sKeys.put("layout/more_fragment_0", alex.mkeja.R.layout.more_fragment);
      sKeys.put("layout/more_fragment_recycler_view_layout_0", alex.mkeja.R.layout.more_fragment_recycler_view_layout);
      sKeys.put("layout/notifications_fragment_0", alex.mkeja.R.layout.notifications_fragment);
      sKeys.put("layout/paging_loading_state_layout_0", alex.mkeja.R.layout.paging_loading_state_layout);
      sKeys.put("layout/parent_property_comment_display_layout_0", alex.mkeja.R.layout.parent_property_comment_display_layout);
      sKeys.put("layout/phone_number_verification_code_fragment_0", alex.mkeja.R.layout.phone_number_verification_code_fragment);
      sKeys.put("layout/pictures_kotlin_fragment_0", alex.mkeja.R.layout.pictures_kotlin_fragment);
      sKeys.put("layout/property_comment_display_layout_0", alex.mkeja.R.layout.property_comment_display_layout);
      sKeys.put("layout/property_comment_replies_kotlin_fragment_0", alex.mkeja.R.layout.property_comment_replies_kotlin_fragment);
      sKeys.put("layout/property_comments_fragment_0", alex.mkeja.R.layout.property_comments_fragment);
      sKeys.put("layout/property_comments_preview_empty_state_0", alex.mkeja.R.layout.property_comments_preview_empty_state);
      sKeys.put("layout/property_comments_preview_layout_0", alex.mkeja.R.layout.property_comments_preview_layout);
      sKeys.put("layout/property_comments_preview_layout_selector_0", alex.mkeja.R.layout.property_comments_preview_layout_selector);
      sKeys.put("layout/property_comments_preview_recycler_view_layout_0", alex.mkeja.R.layout.property_comments_preview_recycler_view_layout);
      sKeys.put("layout/property_description_kotlin_fragment_0", alex.mkeja.R.layout.property_description_kotlin_fragment);
      sKeys.put("layout/property_details_shimmer_layout_0", alex.mkeja.R.layout.property_details_shimmer_layout);
      sKeys.put("layout/property_features_kotlin_fragment_0", alex.mkeja.R.layout.property_features_kotlin_fragment);
      sKeys.put("layout/property_features_recycler_view_layout_0", alex.mkeja.R.layout.property_features_recycler_view_layout);
      sKeys.put("layout/property_filter_kotlin_bottom_sheet_layout_0", alex.mkeja.R.layout.property_filter_kotlin_bottom_sheet_layout);
      sKeys.put("layout/property_images_layout_0", alex.mkeja.R.layout.property_images_layout);
      sKeys.put("layout/property_listing_section_recycler_view_layout_0", alex.mkeja.R.layout.property_listing_section_recycler_view_layout);
      sKeys.put("layout/property_listing_sections_fragment_0", alex.mkeja.R.layout.property_listing_sections_fragment);
      sKeys.put("layout/property_name_kotlin_fragment_0", alex.mkeja.R.layout.property_name_kotlin_fragment);
      sKeys.put("layout/property_pictures_recycler_view_layout_0", alex.mkeja.R.layout.property_pictures_recycler_view_layout);
      sKeys.put("layout/property_price_kotlin_fragment_0", alex.mkeja.R.layout.property_price_kotlin_fragment);
      sKeys.put("layout/property_user_actions_0", alex.mkeja.R.layout.property_user_actions);
      sKeys.put("layout/ready_to_upload_fragment_0", alex.mkeja.R.layout.ready_to_upload_fragment);
      sKeys.put("layout/realtor_fragment_0", alex.mkeja.R.layout.realtor_fragment);
      sKeys.put("layout/realtor_property_dashboard_bottom_sheet_recycler_view_layout_0", alex.mkeja.R.layout.realtor_property_dashboard_bottom_sheet_recycler_view_layout);
      sKeys.put("layout/room_selection_collapsing_toolbar_linear_layout_0", alex.mkeja.R.layout.room_selection_collapsing_toolbar_linear_layout);
      sKeys.put("layout/room_selection_layout_0", alex.mkeja.R.layout.room_selection_layout);
      sKeys.put("layout/rooms_display_recycler_view_layout_0", alex.mkeja.R.layout.rooms_display_recycler_view_layout);
      sKeys.put("layout/rooms_kotlin_fragment_0", alex.mkeja.R.layout.rooms_kotlin_fragment);
      sKeys.put("layout/rooms_recycler_view_layout_0", alex.mkeja.R.layout.rooms_recycler_view_layout);
      sKeys.put("layout/see_all_property_comments_preview_recycler_view_layout_0", alex.mkeja.R.layout.see_all_property_comments_preview_recycler_view_layout);
      sKeys.put("layout/select_map_coordinates_fragment_0", alex.mkeja.R.layout.select_map_coordinates_fragment);
      sKeys.put("layout/send_user_details_to_server_fragment_0", alex.mkeja.R.layout.send_user_details_to_server_fragment);
      sKeys.put("layout/server_notifications_recycler_view_layout_with_linear_layout_0", alex.mkeja.R.layout.server_notifications_recycler_view_layout_with_linear_layout);
      sKeys.put("layout/sign_in_fragment_0", alex.mkeja.R.layout.sign_in_fragment);
      sKeys.put("layout/verification_code_fragment_0", alex.mkeja.R.layout.verification_code_fragment);
      sKeys.put("layout/view_property_map_location_fragment_0", alex.mkeja.R.layout.view_property_map_location_fragment);
      sKeys.put("layout/ward_recycler_view_layout_0", alex.mkeja.R.layout.ward_recycler_view_layout);
      // Last of the 91 entries; after this block the map is only read, by getLayoutId.
      sKeys.put("layout/ward_selection_kotlin_fragment_0", alex.mkeja.R.layout.ward_selection_kotlin_fragment);
    }
  }
}
