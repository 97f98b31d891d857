package com.rallalio.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Inflates the view binding named by the subclass's type argument, sets it as the content view
 * and then calls initData. Subclasses must name a concrete binding class, e.g.
 * {@code class MainActivity extends BaseActivity<ActivityMainBinding>}.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        initData();
    }

    @SuppressWarnings("unchecked")
    private VB createBinding() {
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass.getName(), e);
        }
    }

    protected abstract void initData();
}
