package com.rallalio.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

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
        Class<?> bindingClass = findBindingClass();
        if (bindingClass == null) {
            throw new IllegalStateException("找不到ViewBinding类型: " + getClass().getName());
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new IllegalStateException("ViewBinding初始化失败: " + bindingClass.getName(), e);
        }
    }

    /**
     * Walks up from the concrete class to the first generic superclass whose type argument is a
     * ViewBinding class.
     */
    private Class<?> findBindingClass() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    protected abstract void initData();
}
