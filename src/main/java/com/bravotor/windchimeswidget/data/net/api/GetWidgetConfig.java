/*
 * Describes a GET-style request for one widget's configuration, identified by a numeric id, using
 * the com.hjq.http request interface. The id is kept out of the request parameters and appears
 * only in the path that getApi builds. The nested Lombok classes mirror the response JSON shown in
 * their doc comments: an envelope with msg, code and data, a DataDTO with the widget's geometry
 * and raw string fields, and separate shapes for property, edit-layer and layer entries.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

public class GetWidgetConfig implements IRequestApi {
    /**
     * Marked ignored so the library does not send it as a request field; getApi puts it in the
     * path instead.
     */
    @HttpIgnore
    private long widgetId;

    public GetWidgetConfig(long widgetId) {
        this.widgetId = widgetId;
    }

    @NonNull
    @Override
    public String getApi() {
        // Builds the relative path; for example, widgetId 42 gives "/app/widget/mpWidget/42".
        return "/app/widget/mpWidget/" + widgetId;
    }

    @Data
    public static class GetWidgetConfigDTO {


        /**
         * msg : string
         * code : 0
         * data : {"id":0,"name":"string","isVip":true,"width":0,"height":0,"x":0,"y":0,"blockWidth":0,"blockHeight":0,"safeX":0,"safeY":0,"intervalUnit":0,"layers":"string","editLayers":"string","properties":"string","previewUrl":"string"}
         */

        private String msg;
        private Integer code;
        /**
         * Holds the widget record; it stays null when the response has no data key.
         */
        private DataDTO data;

        /**
         * All fields are boxed types, so any key missing from the JSON stays null rather than
         * becoming 0 or false.
         */
        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /**
             * id : 0
             * name : string
             * isVip : true
             * width : 0
             * height : 0
             * x : 0
             * y : 0
             * blockWidth : 0
             * blockHeight : 0
             * safeX : 0
             * safeY : 0
             * intervalUnit : 0
             * layers : string
             * editLayers : string
             * properties : string
             * previewUrl : string
             */

            private Long id;
            private String name;
            private Boolean isVip;
            private Double width;
            private Double height;
            /**
             * Position values are whole numbers, while the size and spacing fields around them are
             * Double.
             */
            private Integer x;
            private Integer y;
            private Double blockWidth;
            private Double blockHeight;
            private Double safeX;
            private Double safeY;
            private Double intervalUnit;
            /**
             * These three fields are stored as plain strings, and this class does not parse them
             * into the nested DTOs below.
             */
            private String layers;
            private String editLayers;
            private String properties;
            private String previewUrl;
        }

        @NoArgsConstructor
        @Data
        public static class PropertiesDTO {
            /**
             * name : string
             * value : string
             * type : string
             * data : {}
             */

            private String name;
            private String value;
            private String type;
            /**
             * Typed as Object so any JSON value shape, such as an object, array or scalar, can be
             * held.
             */
            private Object data;
        }

        @NoArgsConstructor
        @Data
        public static class EditLayersDTO {
            /**
             * content : []
             * contentList : []
             * title : string
             * type : string
             * layers : []
             * uploadImgEnabled : true
             */

            private String[] content;
            /**
             * Content is carried twice, as an array and as a list, and the two are not linked in
             * this class.
             */
            private List<String> contentList;
            private String title;
            private String type;
            private String[] layers;
            private Boolean uploadImgEnabled;
        }

        @NoArgsConstructor
        @Data
        public static class LayersDTO {
            /**
             * id : string
             * lock : true
             * hidden : true
             * componentName : string
             * width : 0
             * height : 0
             * margin : []
             * background : string
             * style : {}
             * contentList : []
             * buildScript : string
             * clickScript : string
             * type : string
             * content : string
             * sort : string
             * uploadImgEnabled : true
             * edit : true
             * editStyle : true
             * editContent : true
             * editOpacity : true
             * enableLaunchApp : true
             * launchApp : string
             */

            private String id;
            private Boolean lock;
            private Boolean hidden;
            private String componentName;
            private Double width;
            private Double height;
            /**
             * Margin is an array of Doubles with no fixed length enforced here.
             */
            private Double[] margin;
            private String background;
            /**
             * Style entries map string keys to string values, so numeric style values arrive as
             * text.
             */
            private Map<String, String> style;
            private List<String> contentList;
            /**
             * Both scripts are only stored as strings; nothing in this class runs them.
             */
            private String buildScript;
            private String clickScript;
            private String type;
            private String content;
            private String sort;
            private Boolean uploadImgEnabled;
            private Boolean edit;
            private Boolean editStyle;
            private Boolean editContent;
            private Boolean editOpacity;
            private Boolean enableLaunchApp;
            private String launchApp;
        }
    }
}
