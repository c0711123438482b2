package app.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The pressure unit setting: -1 unset, 0 mbar, 1 bar, 2 psi, 3 inHg, 4 mmHg.
 */
@IntDef({PressureUnit.unknown, PressureUnit.mbar, PressureUnit.bar, PressureUnit.psi, PressureUnit.inHg, PressureUnit.mmHg})
@Retention(RetentionPolicy.SOURCE)
public @interface PressureUnit {
    // These are stored values, and -1 means nothing is chosen yet. With source retention only lint
    // checks them; nothing bounds them at runtime.
    int unknown = -1,
            mbar = 0,
            bar = 1,
            psi = 2,
            inHg = 3,
            mmHg = 4;
}
