/*
 * Holds a widget template's layout settings as a serializable data holder: grid size, position and
 * drag spacing on the outer class, property definitions in a map keyed by string, layer regions in
 * a list, and back-end property entries in a second list; Lombok @Data generates accessors,
 * equals, hashCode and toString for each class.
 */
package com.bravotor.windchimeswidget.config.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class WidgetConfigDTO implements Serializable {

	/**
	 * PropertiesDTO and PropertiesBackDTO declare identical fields but are distinct types, so
	 * values must be copied between them.
	 */
	@Data
	public static class PropertiesDTO implements Serializable {
		private String name;
		private String description;
		private String type;
		private String data;
		/**
		 * Primitive long, so an unset id reads as 0, never null.
		 */
		private long id;
	}

	@Data
	public static class LayersDTO implements Serializable {

		private String id;
		private String componentName;
		/**
		 * Primitive sizes default to 0, whereas margin and padding are boxed arrays and may be
		 * null.
		 */
		private int width;
		private int height;
		private String border;
		/**     外边距 */
		private Integer[] margin;
		/**     内边距 */
		private Integer[] padding;
		/**     背景色 */
		private String background;
		/**     编辑模式 */
		private boolean edit;
		/**     内容 */
		private List<String> contentList;
		/**     类型 */
		private String type;
		/**     布局动画类型 */
		private String layoutAnimType;
		/**     布局动画播放的状态名称 */
		private String layoutAnimStateName;
		/**     内容 */
		private String content;


	}


	@Data
	public static class PropertiesBackDTO implements Serializable {
		private String name;
		private String description;
		private String type;
		private String data;
		private long id;
	}
	/**    模版的宽度 */
	private int width;
	/**    模板的高度 */
	private int height;
	/**     x轴位置 */
	private int x;
	/**    y轴位置 */
	private int y;
	/**    方块高度 */
	private int blockHeight;
	/**    方块宽度 */
	private int blockWidth;
	/** 拖拉缓冲单位 */
	private int intervalUnit;
	/**     x轴安全位置 */
	private int safeX;
	/**    y轴安全位置 */
	private int safeY;


	/**    属性字段列表 */
	private Map<String,PropertiesDTO> properties;
	/**    图层区域 */
	private List<LayersDTO> layers;
	/**    后台属性字段列表 */
	private List<PropertiesBackDTO> propertiesBack;
}
