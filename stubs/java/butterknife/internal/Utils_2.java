// Stand-in for butterknife.internal.Utils under the name the first-commit _ViewBinding files call: hands on to ButterKnife 10.2.3's Utils.
package butterknife.internal;

import android.view.View;

public final class Utils_2 {

    private Utils_2() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
