package ads.core.load;

/**
 * What the host asks to show: the key its signal was collected under, the ad unit id and the ad
 * string it got for it.
 */
public class AdRequestInfo {

    /**
     * The key and the ad unit id can differ. The tests pair key i1 with unit unit-i.
     */
    public String key;
    public String adUnitId;
    public String adInfo;

    public AdRequestInfo(String key, String adUnitId, String adInfo) {
        this.key = key;
        this.adUnitId = adUnitId;
        this.adInfo = adInfo;
    }
}
