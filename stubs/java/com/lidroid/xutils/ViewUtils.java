// Stand-in for xUtils 2's ViewUtils: fills the activity's @ViewInject fields with findViewById and
// wires its @OnClick methods as click listeners.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {
    /**
     * Only an Activity is handled; xUtils can also inject into a View or into a holder object with
     * its view.
     */
    public static void inject(final Activity activity) {
        Class<?> c = activity.getClass();
        try {
            for (Field f : c.getDeclaredFields()) {
                ViewInject vi = f.getAnnotation(ViewInject.class);
                if (vi == null) continue;
                f.setAccessible(true);
                f.set(activity, activity.findViewById(vi.value()));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        for (final Method m : c.getDeclaredMethods()) {
            OnClick oc = m.getAnnotation(OnClick.class);
            if (oc == null) continue;
            m.setAccessible(true);
            for (int id : oc.value()) {
                View v = activity.findViewById(id);
                if (v != null) v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            m.invoke(activity, view);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }
    }
}
