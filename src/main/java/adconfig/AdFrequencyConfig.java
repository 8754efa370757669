package adconfig;

import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;

/**
 * Show-interval rule of one ad type, built from an entry of the server's ad dictionary: the
 * interval in seconds is min(count, maxStepTimes) * intervalStep + baseInterval, counted from
 * lastCloseTime.
 */
public class AdFrequencyConfig {
    public AdTypeEnum type;
    public int baseInterval;        // intervalTime
    public int intervalStep;        // intervalTime
    public int maxStepTimes;        // num
    public int count;
    public long lastCloseTime;

    public AdFrequencyConfig(GetAdConfigApi.GetAdConfigBean.DataDTO data) {
        type = AdTypeEnum.get(data.getType());
        baseInterval = data.getIntervalTime() == null ? 0 : data.getIntervalTime();
        // The step equals the base. With intervalTime 30 and num 2, one close gives 1*30+30 = 60 s
        // and five closes give 2*30+30 = 90 s.
        intervalStep = baseInterval;
        // A missing num gives 0, so the wait never grows past baseInterval.
        maxStepTimes = data.getNum() == null ? 0 : data.getNum();
    }

    public AdTypeEnum getType() {
        return type;
    }
}
