/*
 * Holds a notification level id for a request chat and turns it into a localized label from the
 * context's string resources. The levels are ALL = 1, MENTIONS = 2 and MUTE = 3.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;

import android.content.Context;

public class RequestChatNotificationLevelDefaults {
    public static final int ALL = 1, MENTIONS = 2, MUTE = 3;
    private Context context;
    private int levelId,
            levelName;

    public RequestChatNotificationLevelDefaults( Context context ) {
        this.context = context;
    }

    public RequestChatNotificationLevelDefaults( Context context, int levelId ) {
        this.levelId = levelId;
        this.context = context;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId( int levelId ) {
        this.levelId = levelId;
    }

    /**
     * Any other id, including the default 0 left by the single-argument constructor, returns null.
     */
    public String getLevelName() {
        switch( getLevelId() ) {
            case ALL:
                return context.getString( R.string.all );

            case MENTIONS:
                return context.getString( R.string.mentions );

            case MUTE:
                return context.getString( R.string.mute );
        }
        return null;
    }
}
