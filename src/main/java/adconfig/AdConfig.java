package adconfig;

import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;

/**
 * One ad point of the server's ad dictionary (GetAdConfigApi), keyed by eventId, with the number
 * of times it has been closed (shown) in this run.
 */
public class AdConfig {
    /**
     * Matches the server's eventId; the interstitial listeners take the point's counts by this
     * key.
     */
    public String eventId;
    public AdTypeEnum type;
    public boolean enabled;
    public boolean enableForNormalUser;            // nonPromotionEnabled
    public boolean allUserFirstEnabled;            // firstEnabled
    public boolean allUserSecondEnabled;           // secondEnabled
    public boolean normalUserFirstEnabled;         // firstNonPromotionEnabled
    public boolean normalUserSecondEnabled;        // secondNonPromotionEnabled
    public String normalAdSlotId;                  // adSlotId
    public String promotionAdSlotId;               // adSlotIdAtt
    public int maxShowTimes;                       // maxShowNum, 0 or less means no cap
    /**
     * Counts closes in this run only. The interstitial listeners' onAdClose raises it, and a new
     * config starts at 0.
     */
    public int closeCount;

    public AdConfig(GetAdConfigApi.GetAdConfigBean.DataDTO data) {
        eventId = data.getEventId();
        type = AdTypeEnum.get(data.getType());
        enabled = data.getEnabled();
        enableForNormalUser = data.getNonPromotionEnabled();
        // A missing (null) flag counts as off, and so do the three flags below.
        allUserFirstEnabled = Boolean.TRUE.equals(data.getFirstEnabled());
        allUserSecondEnabled = Boolean.TRUE.equals(data.getSecondEnabled());
        normalUserFirstEnabled = Boolean.TRUE.equals(data.getFirstNonPromotionEnabled());
        normalUserSecondEnabled = Boolean.TRUE.equals(data.getSecondNonPromotionEnabled());
        normalAdSlotId = data.getAdSlotId();
        promotionAdSlotId = data.getAdSlotIdAtt();
        // A missing cap becomes 0, which means no cap.
        maxShowTimes = data.getMaxShowNum() == null ? 0 : data.getMaxShowNum();
    }

    public String getEventId() {
        return eventId;
    }

    public AdTypeEnum getType() {
        return type;
    }
}
