package com.common.widgets.dialog;

/**
 * Button callbacks of DialogUtil and ScrollDialogUtil; flag is the value given to setFlag.
 */
public interface OnDialogClickListener {

    void leftButtonClick(String flag);

    void rightButtonClick(String flag, String message);
}
