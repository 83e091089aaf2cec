/*
 * Bottom-anchored option sheet wrapping a Dialog that holds a title, a ListView of options from a
 * caller-supplied BaseAdapter, and a cancel label. build() creates the dialog and views and must
 * run before any method that touches them. setAdapter must come before show(), which sizes the
 * list from the adapter and then attaches it. Tapping an item dismisses the sheet and reports the
 * position with selectType; the cancel label and the back key both dismiss and notify the cancel
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.base.R;

import java.lang.ref.WeakReference;

import app.device.DisplayUtils;

import app.listener.OptionClickListener;

public class OptionSheetDialog implements AdapterView.OnItemClickListener {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HIGHLIGHT = 2;
    public static final int TYPE_WARNING = 3;

    public String tag = "OptionSheetDialog";
    /**
     * Held weakly so the sheet does not keep the caller's Context alive; build() reads it several
     * times, so clearing it first leaves nothing to inflate with.
     */
    public WeakReference<Context> context;
    public Dialog dialog;
    public TextView txt_title;
    public TextView txt_cancel;
    public ListView lv;
    public RelativeLayout rl_content;
    public View view;

    public BaseAdapter adapter;
    public float density;

    public final int titleHeight = 35;
    public final int itemHeight = 55;
    public final int cancelHeight = 55;

    /**
     * Not interpreted here; passed back unchanged as the second argument of onOptionClick.
     */
    public int selectType;
    public OptionClickListener clickListener;

    public OnCancelClickListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;

    public OptionSheetDialog(Context context) {
        this.context = new WeakReference<>(context);
        // Read once; build() uses it to turn the 16dp side margin into pixels.
        density = DisplayUtils.getDensity(this.context.get());
    }

    public void clearContext() {
        this.context.clear();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public OptionSheetDialog build() {
        // A second call keeps the existing dialog and views, so listeners and width are set only
        // once.
        if (null != dialog) {
            return this;
        }
        // 获取Dialog布局
        View layout = LayoutInflater.from(context.get()).inflate(R.layout.dlg_dialog_sheet, null);
        // 获取自定义Dialog布局中的控件
        rl_content = layout.findViewById(R.id.rl_content);
        lv = layout.findViewById(R.id.lv);
        // 设置item的点击监听事件
        lv.setOnItemClickListener(this);
        txt_title = layout.findViewById(R.id.txt_title);
        view = layout.findViewById(R.id.view);
        txt_cancel = layout.findViewById(R.id.txt_cancel);
        // 点击"取消”
        txt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context.get(), R.style.dlg_ActionSheetDialogStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back dismisses and notifies the cancel listener itself, returning true so the
                // dialog's own back handling does not also run; other keys pass through.
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    dialogInterface.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // 设置Dialog的宽度为屏幕宽度减去16dp
        lp.width = DisplayUtils.getScreenWidth(context.get()) - (int) (16 * density + 0.5f);

        dialogWindow.setAttributes(lp);
        return this;
    }

    public OptionSheetDialog setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public OptionSheetDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public OptionSheetDialog setCanceledOnTouchOutside(boolean isOutsideTouchable) {
        dialog.setCanceledOnTouchOutside(isOutsideTouchable);
        return this;
    }

    public OptionSheetDialog setOnOptionClickListener(OptionClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Sums items from index 0 through limitLine, so a limit of 5 counts at most six rows, but adds
     * a divider for every gap in the whole adapter. For example, ten 150px items with a 2px
     * divider and limit 5 give 6*150 + 2*9 = 918. An empty adapter gives zero minus one divider
     * height. The list's layout params must already exist.
     */
    public static int measureListHeight(ListView listView, BaseAdapter adapter, int limitLine) {
        int adapterCount = adapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < adapterCount; i++) {
            View listViewItem = adapter.getView(i, null, listView);
            // Zero is MeasureSpec UNSPECIFIED on both axes, so each freshly inflated item reports
            // its natural height.
            listViewItem.measure(0, 0);
            totalHeight += listViewItem.getMeasuredHeight();
            if (i == limitLine) {
                break;
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        return params.height;
    }

    /**
     * 刷新ListView
     */
    public final void refreshList() {
        //计算lv的高度
        measureListHeight(lv, adapter, 5);
        // Attached after the height is fixed, so the list stops at the six-row cap and scrolls
        // beyond it.
        lv.setAdapter(adapter);
    }

    public OptionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public OptionSheetDialog setTitleVisible(Boolean isVisible) {
        // Title and the view beside it toggle together; a null argument fails on unboxing.
        txt_title.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public OptionSheetDialog setSelectType(int type) {
        this.selectType = type;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The option listener is called without a null check, so it must be set before items can
        // be tapped.
        dialog.dismiss();
        clickListener.onOptionClick(position, selectType);
    }

    public void show() {
        // Height is recomputed on every show, picking up adapter changes; a call while showing
        // does nothing.
        if (!dialog.isShowing()) {
            refreshList();
            dialog.show();
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 点击cancel时的回调监听
     */
    public interface OnCancelClickListener {
        void onCancel();
    }
}
