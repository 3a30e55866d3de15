/*
 * Finds the ViewBinding classes in three packages by listing class files in classpath directories.
 * Each one is inflated inside a Robolectric AppCompatActivity that carries the app theme. Layouts
 * with a root view are also rebound from their root, while merge layouts are inflated into a
 * throwaway parent. Errors are collected rather than thrown, so a single run reports every failing
 * binding with its underlying cause.
 */
package com.media.hvfp.mall.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.media.mall.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every binding class in the build inflates its layout under the app theme (in the real app, whose views read its settings) and binds it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.media.mall.MallApp.class)
public class BindingInflateTest {
    /**
     * A package absent from the classpath yields no resource URLs and adds nothing.
     */
    private static final String[] PACKAGES = {
            "com.media.hvfp.mall.databinding",
            "org.almenex.hvfp.base.databinding",
            "com.netease.yunxin.kit.chatkit.ui.databinding",
    };

    private List<Class<?>> bindingClasses() throws Exception {
        List<Class<?>> out = new ArrayList<>();
        for (String pkg : PACKAGES) {
            // One package can appear in several classpath directories, so every URL returned is
            // walked.
            Enumeration<URL> urls = getClass().getClassLoader().getResources(pkg.replace('.', '/'));
            while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Only directories can be listed this way; packages packed inside jar files are passed
            // over.
            if (!"file".equals(url.getProtocol())) continue;
            String[] names = new File(url.toURI()).list();
            if (names == null) continue;
            for (String n : names) {
                // Names containing $ (nested and anonymous classes) are skipped, and the substring
                // strips the six characters of ".class".
                if (!n.endsWith(".class") || n.contains("$")) continue;
                Class<?> c = Class.forName(pkg + "." + n.substring(0, n.length() - 6));
                // The contains check drops a class already found under another classpath
                // directory.
                if (ViewBinding.class.isAssignableFrom(c) && !c.isInterface() && !out.contains(c)) out.add(c);
            }
            }
        }
        return out;
    }

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create, while the activity has not yet applied its own theme.
        controller.get().setTheme(R.style.Theme_FarmMall);
        AppCompatActivity host = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(host);
        List<Class<?>> classes = bindingClasses();
        // Fewer than 301 classes fails the test, so an empty or partial scan cannot let the loop
        // pass without checking anything.
        assertTrue("no binding classes found", classes.size() > 300);
        List<String> failures = new ArrayList<>();
        for (Class<?> cls : classes) {
            try {
                Method one = null;
                try {
                    one = cls.getMethod("inflate", LayoutInflater.class);
                } catch (NoSuchMethodException ignored) {
                    // <merge> layouts have only the two-argument inflate
                }
                if (one != null) {
                    // inflate and bind are static, so invoke gets null as its receiver.
                    ViewBinding binding = (ViewBinding) one.invoke(null, inflater);
                    // bind looks up each required child by id on the inflated root, so it throws
                    // when the layout lacks a view the binding expects.
                    cls.getMethod("bind", View.class).invoke(null, binding.getRoot());
                } else {
                    // A fresh FrameLayout gives the merge layout a parent to attach to; bind is
                    // not called in this branch.
                    cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(host));
                }
            } catch (Throwable e) {
                // Reflection wraps errors thrown inside inflate or bind in
                // InvocationTargetException. Unwrapping it reports the real cause, such as an
                // InflateException.
                Throwable cause = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // The message gives the failure count out of the total and then one failing binding per
        // line.
        assertTrue(failures.size() + " of " + classes.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
