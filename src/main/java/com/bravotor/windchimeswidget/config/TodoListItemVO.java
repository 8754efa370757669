package com.bravotor.windchimeswidget.config;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 控件 待办列表 控件行数据
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TodoListItemVO  implements Serializable {

    /** 勾选项状态 */
    private boolean check;

    /** 每行文本内容 */
    private String content;
}
