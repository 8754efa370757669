/*
 * Receives the widget-template response for one widget and, on code 200, converts it into a
 * WidgetConfigBO. WidgetConfigUtils.downloadMaterials then processes that object with the dialog's
 * context. The template carries its layers, edit layers and properties as JSON strings, which are
 * parsed with Gson and mapped field by field. Missing numbers become 0.0 and missing booleans
 * become false. The preview URL and config id come from the constructor, not from the response.
 * Any exception in the try block is caught and dropped, so a conversion that fails never reaches
 * downloadMaterials and no error is shown; a transport failure only prints its stack trace.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.windchimeswidget.config.ImageAnimationVO;
import com.bravotor.windchimeswidget.config.ImageListVO;
import com.bravotor.windchimeswidget.config.LayerTypeEnum;
import com.bravotor.windchimeswidget.config.ParamTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetConfig;
import com.bravotor.windchimeswidget.utils.WidgetConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.reflect.TypeToken;

class WidgetConfigHttpListener implements OnHttpListener<GetWidgetConfig.GetWidgetConfigDTO> {
    /**
     * The dialog supplies the Context passed to downloadMaterials.
     */
    final ThemeSetWidgetDialog dialog;
    final String previewUrl;
    final long widgetConfigId;


    public WidgetConfigHttpListener(ThemeSetWidgetDialog dialog, String previewUrl, long widgetConfigId) {
        this.dialog = dialog;
        this.previewUrl = previewUrl;
        this.widgetConfigId = widgetConfigId;
    }

    @Override
    public void onHttpSuccess(@NonNull GetWidgetConfig.GetWidgetConfigDTO result) {
        // Any other response code is ignored: no conversion, no download and no feedback to the
        // dialog.
        if (result.getCode() == 200) {
            GetWidgetConfig.GetWidgetConfigDTO.DataDTO templateDetail = result.getData();
            Context context = dialog.getContext();
            // This static handle is replaced before parsing starts, so it points at this
            // listener's TaskFinisher even when the conversion below fails.
            WidgetConfigUtils.addWidgetDialog = new TaskFinisher(this);
            try {

                Gson gson = new Gson();
                // A null or empty name is replaced, so the name copied into configBO is never
                // empty.
                if (TextUtils.isEmpty(templateDetail.getName())) {
                    templateDetail.setName("未命名组件");
                }
                // TypeToken.getParameterized builds the List of LayersDTO type at runtime. Gson
                // yields null for a null JSON string, and the following check turns that into an
                // empty list, so the loop simply runs zero times.
                List<GetWidgetConfig.GetWidgetConfigDTO.LayersDTO> layers = gson.fromJson(templateDetail.getLayers(), TypeToken.getParameterized(List.class, GetWidgetConfig.GetWidgetConfigDTO.LayersDTO.class).getType());
                if (layers == null) {
                    layers = new ArrayList<>();
                }
                List<GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO> editLayers = gson.fromJson(templateDetail.getEditLayers(), TypeToken.getParameterized(List.class, GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO.class).getType());
                if (editLayers == null) {
                    editLayers = new ArrayList<>();
                }
                // Properties arrive as a JSON object keyed by property name; the key becomes the
                // BO's name and the DTO's own name its description.
                Map<String, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO> properties = gson.fromJson(templateDetail.getProperties(), TypeToken.getParameterized(Map.class, String.class, GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO.class).getType());
                if (properties == null) {
                    properties = new HashMap<>();
                }
                WidgetConfigBO configBO = new WidgetConfigBO();
                configBO.setConfigId(widgetConfigId);
                configBO.setPreviewUrl(previewUrl);
                configBO.setWidgetName(templateDetail.getName());
                configBO.setVip(templateDetail.getIsVip() != null && templateDetail.getIsVip());
                configBO.setWidth(templateDetail.getWidth() == null ? 0.0 : templateDetail.getWidth().doubleValue());
                configBO.setHeight(templateDetail.getHeight() == null ? 0.0 : templateDetail.getHeight().doubleValue());
                // X and Y pass through intValue, which drops any fraction before widening back to
                // double, so 12.7 becomes 12.0, while the other sizes keep their fractions.
                configBO.setX(templateDetail.getX() == null ? 0.0 : templateDetail.getX().intValue());
                configBO.setY(templateDetail.getY() == null ? 0.0 : templateDetail.getY().intValue());
                configBO.setBlockHeight(templateDetail.getBlockHeight() == null ? 0.0 : templateDetail.getBlockHeight().doubleValue());
                configBO.setBlockWidth(templateDetail.getBlockWidth() == null ? 0.0 : templateDetail.getBlockWidth().doubleValue());
                configBO.setIntervalUnit(templateDetail.getIntervalUnit() == null ? 0.0 : templateDetail.getIntervalUnit().doubleValue());
                configBO.setSafeX(templateDetail.getSafeX() == null ? 0.0 : templateDetail.getSafeX().doubleValue());
                configBO.setSafeY(templateDetail.getSafeY() == null ? 0.0 : templateDetail.getSafeY().doubleValue());

                HashMap<String, WidgetConfigBO.PropertiesBO> propertiesMap = new HashMap<>();


                for (String name : properties.keySet()) {
                    GetWidgetConfig.GetWidgetConfigDTO.PropertiesDTO p = properties.get(name);
                    if (p == null) continue;
                    // Null entries and properties whose type maps to ParamTypeEnum.none are left
                    // out of propertiesMap.
                    ParamTypeEnum type = ParamTypeEnum.valueNameOf(p.getType());
                    if (type == ParamTypeEnum.none) continue;

                    // Create a new PropertiesBO object
                    WidgetConfigBO.PropertiesBO propertyBO = new WidgetConfigBO.PropertiesBO();
                    propertyBO.setName(name);
                    propertyBO.setDescription(p.getName());
                    propertyBO.setType(type);

                    // Handle special cases with JSON conversion
                    if (propertyBO.getType() == ParamTypeEnum.ImageAnimation) {
                        // Image animation and image list data arrive as nested JSON strings and
                        // are parsed a second time. If the data is not a String, the cast throws
                        // and the outer catch abandons the whole conversion.
                        propertyBO.setData(new Gson().fromJson((String) p.getData(), ImageAnimationVO.class));
                    } else if (propertyBO.getType() == ParamTypeEnum.ImageList) {
                        propertyBO.setData(new Gson().fromJson((String) p.getData(), ImageListVO.class));
                    } else {
                        propertyBO.setData(p.getData());
                    }

                    // Add property to the properties map
                    propertiesMap.put(name, propertyBO);
                }



                configBO.setProperties(propertiesMap);

                ArrayList<WidgetConfigBO.LayersBO> layersBOList = new ArrayList<>();


                // Layers keep the order they had in the JSON array; sort is stored separately on
                // each layer.
                for (GetWidgetConfig.GetWidgetConfigDTO.LayersDTO l : layers) {
                    LayerTypeEnum type = LayerTypeEnum.valueNameOf(l.getType());
                    // Normalising empty content to an empty string means defaultContent and
                    // content below never hold null.
                    if (TextUtils.isEmpty(l.getContent())) {
                        l.setContent("");
                    }

                    // Create a new LayersBO object
                    WidgetConfigBO.LayersBO layerBO = new WidgetConfigBO.LayersBO();
                    layerBO.setId(l.getId());
                    layerBO.setComponentName(l.getComponentName());
                    layerBO.setWidth(l.getWidth() == null ? 0.0 : l.getWidth().doubleValue());
                    layerBO.setHeight(l.getHeight() == null ? 0.0 : l.getHeight().doubleValue());

                    // A null margin becomes four zeros, and each null entry becomes 0.0. An array
                    // shorter than four throws, and the outer catch then ends the whole
                    // conversion.
                    layerBO.setMargin(l.getMargin() == null ? new double[]{0, 0, 0, 0} : new double[]{
                            l.getMargin()[0] == null ? 0.0 : l.getMargin()[0].doubleValue(),
                            l.getMargin()[1] == null ? 0.0 : l.getMargin()[1].doubleValue(),
                            l.getMargin()[2] == null ? 0.0 : l.getMargin()[2].doubleValue(),
                            l.getMargin()[3] == null ? 0.0 : l.getMargin()[3].doubleValue()
                    });

                    // Padding is always zero; no padding is taken from the template.
                    layerBO.setPadding(new double[]{0, 0, 0, 0});
                    layerBO.setBackground(l.getBackground());
                    layerBO.setEdit(l.getEdit() != null && l.getEdit());
                    layerBO.setEditStyle(l.getEditStyle() != null && l.getEditStyle());
                    layerBO.setEditContent(l.getEditContent() != null && l.getEditContent());
                    layerBO.setEditOpacity(l.getEditOpacity() != null && l.getEditOpacity());
                    layerBO.setHidden(l.getHidden() != null && l.getHidden());
                    layerBO.setUploadImgEnabled(l.getUploadImgEnabled() != null && l.getUploadImgEnabled());

                    try {
                        // Sort arrives as a string: "3" gives 3, while null or non-numeric text
                        // makes parseInt throw, and the sort falls back to 0 instead of aborting
                        // the layer.
                        layerBO.setSort(Integer.parseInt(l.getSort()));
                    } catch (Exception e) {
                        layerBO.setSort(0);  // Default to 0 if parsing fails
                    }

                    layerBO.setContentList(l.getContentList());
                    layerBO.setStyle(l.getStyle());
                    layerBO.setType(type);
                    layerBO.setClickScript(l.getClickScript());
                    // The template's build script is stored as the layer's init script.
                    layerBO.setInitScript(l.getBuildScript());
                    // Default and current content start out the same.
                    layerBO.setDefaultContent(l.getContent());
                    layerBO.setContent(l.getContent());

// Handle the enableLaunchApp property
                    boolean enableLaunchApp = l.getEnableLaunchApp() != null && l.getEnableLaunchApp();
                    layerBO.setEnableLaunchApp(enableLaunchApp);
                    // Launch-app details are copied into the layer only when the flag is true.
                    if (enableLaunchApp) {
                        WidgetConfigUtils.fillLaunchApp(l.getLaunchApp(), layerBO);
                    }

                    // Add the layer to the list
                    layersBOList.add(layerBO);
                }

                configBO.setLayers(layersBOList);


                ArrayList<WidgetConfigBO.EditLayersBO> editLayersBOList = new ArrayList<>();


                for (GetWidgetConfig.GetWidgetConfigDTO.EditLayersDTO l : editLayers) {
                    // Create a new EditLayersBO object
                    WidgetConfigBO.EditLayersBO editLayerBO = new WidgetConfigBO.EditLayersBO();
                    editLayerBO.setTitle(l.getTitle());
                    editLayerBO.setType(l.getType());
                    editLayerBO.setContent(l.getContent());
                    editLayerBO.setContentList(l.getContentList());
                    editLayerBO.setLayers(l.getLayers());
                    // Objects.equals against TRUE turns null into false.
                    editLayerBO.setUploadImgEnabled(Objects.equals(l.getUploadImgEnabled(), Boolean.TRUE));

                    // Add the edit layer to the list
                    editLayersBOList.add(editLayerBO);
                }

                configBO.setEditLayers(editLayersBOList);


                // Reached only when every property, layer and edit layer converted without an
                // exception.
                WidgetConfigUtils.downloadMaterials(configBO, context);
            } catch (Exception ignored) {
            }


        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // The failure is only printed; the dialog shows no error.
        throwable.printStackTrace();
    }

}
