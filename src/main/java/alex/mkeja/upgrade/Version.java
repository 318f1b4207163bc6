package alex.mkeja.upgrade;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of get_version.php: the latest published app version.
 */
public class Version {
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
