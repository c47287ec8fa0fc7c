/*
 * Update-prompt reply: the data carries store links, dialog text and button labels, a version name
 * and code, a required flag, a reminder interval and a list of critical version codes with their
 * own title and message.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.ArrayList;
import java.util.List;

public class ResponseUpdateInfo extends BaseResponseWithData<ResponseUpdateInfo.UpdateInfoDataApi>
{
    public static class UpdateInfoDataApi
    {
        public String googlePlayLink;
        public String huaweiAppGalleryLink;
        public String title;
        public String message;
        public String button_ok;
        public String button_later;
        public String versionName;
        public int versionCode;
        public boolean required;
        public int reminderAfterDays;
        /**
         * This list starts empty on construction rather than null.
         */
        public List<Integer> criticalVersions = new ArrayList<>();
        public String criticalTitle;
        public String criticalMessage;
    }
}
