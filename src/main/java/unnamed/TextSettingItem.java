/*
 * A settings row that shows one text from the static design activity in an edit box. Only a press
 * of the save button, with EditGuard allowing it, writes the box's contents through setter by way
 * of save. The getter and setter let each subclass choose which field the row edits.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * A row that edits a text in a box, saved with its button.
 */
public class TextSettingItem extends BaseItemController {

    private final String title;
    /**
     * Applied to WidgetDesignActivity.activity at bind time, so that activity must be set before
     * the row is bound.
     */
    private final Function<WidgetDesignActivity, String> getter;
    private final BiConsumer<WidgetDesignActivity, String> setter;

    public TextSettingItem(ShapeSettingsHolder.Container host, String title,
                           Function<WidgetDesignActivity, String> getter, BiConsumer<WidgetDesignActivity, String> setter) {
        super(host);
        this.title = title;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_setting_text;
    }

    @Override
    public void bindView(View view) {
        updateItem(R.id.row_title, title);
        final EditText edit = view.findViewById(R.id.row_edit);
        // The box is filled once per bind; edits typed afterwards stay only in the box until save
        // is pressed.
        edit.setText(getter.apply(WidgetDesignActivity.activity));
        // Each bind sets a new listener on the button, replacing the previous one.
        view.findViewById(R.id.row_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When EditGuard refuses, the typed text remains in the box but is not saved.
                if (EditGuard.isEnabled(getContext())) {
                    // Read at click time, so the text as it is when save is pressed is what gets
                    // stored; an empty box saves an empty string.
                    String value = edit.getText().toString();
                    save(design -> setter.accept(design, value));
                }
            }
        });
    }
}
