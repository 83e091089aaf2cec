package app.layout.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * 布局助手
 */
public interface LayoutHelper {

    /**
     * 添加隶属部件
     *
     * @param constraintWidget 真实部件对象接口
     */
    void addWidget(ConstraintWidget constraintWidget);

    /**
     * 清除所有隶属部件
     */
    void clearWidgets();

    /**
     * 更新容器
     *
     * @param constraintContainer 容器对象
     */
    void updateContainer(androidx.constraintlayout.core.widgets.ConstraintWidgetContainer constraintContainer);
}
