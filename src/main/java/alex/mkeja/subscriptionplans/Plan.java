/*
 * Plan is a plain data holder for a subscription plan's title and limits: maximum number of
 * houses, maximum listing prices for rentals and for sales, and maximum number of pictures. Every
 * field is read and written through plain getters and setters, and the second constructor sets
 * only the rental price cap. The nested PaymentConstants class holds mutable static settings
 * shared across the app, covering pricing, batch sizes and length limits. Of these only
 * PROPERTIES_LOAD_BATCH_SIZE starts with a value (20); the rest stay zero until assigned.
 */
package alex.mkeja.subscriptionplans;

public class Plan {

    private String title;
    private int maxNoOfHouses;
    private long maxHousePriceForRentals;
    private long maxHousePriceForHouseForSale;
    private int maxNoOfHousePics;

    public Plan() {
    }

    /**
     * Other fields keep Java defaults: null title and zero limits.
     */
    public Plan(long maxHousePriceForRentals) {
        this.maxHousePriceForRentals = maxHousePriceForRentals;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxNoOfHouses() {
        return maxNoOfHouses;
    }

    public void setMaxNoOfHouses(int maxNoOfHouses) {
        this.maxNoOfHouses = maxNoOfHouses;
    }

    public long getMaxHousePriceForRentals() {
        return maxHousePriceForRentals;
    }

    public void setMaxHousePriceForRentals(long maxHousePriceForRentals) {
        this.maxHousePriceForRentals = maxHousePriceForRentals;
    }

    public long getMaxHousePriceForHouseForSale() {
        return maxHousePriceForHouseForSale;
    }

    public void setMaxHousePriceForHouseForSale(long maxHousePriceForHouseForSale) {
        this.maxHousePriceForHouseForSale = maxHousePriceForHouseForSale;
    }

    public int getMaxNoOfHousePics() {
        return maxNoOfHousePics;
    }

    public void setMaxNoOfHousePics(int maxNoOfHousePics) {
        this.maxNoOfHousePics = maxNoOfHousePics;
    }

    /**
     * Static and non-final, so any assignment changes the value for every reader in the process.
     */
    public static class PaymentConstants {

        public static int PROPERTIES_LOAD_BATCH_SIZE = 20;
        public static long PROPERTY_COMMENTS_PREVIEW_BATCH_SIZE;


        public static double VIDEO_PRICING;
        public static double IMAGE_PRICING;
        public static double FREE_PLAN_MAXIMUM_NO_OF_IMAGES;
        public static double MAX_NO_OF_PURCHASED_IMAGES;
        public static double FEATURE_PROPERTY_PRICING;

        public static long REQUEST_DESCRIPTION_MAX_LENGTH;
        public static double COMMENT_MAX_LENGTH;

    }
}
