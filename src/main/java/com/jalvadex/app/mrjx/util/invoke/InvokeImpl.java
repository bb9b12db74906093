/*
 * Calls a method or sets a field on an object by reflection, looking only at members declared
 * directly on the object's runtime class and lifting access checks first. invokeAct and invoke are
 * guards that hand off to invokeImpl, which looks up the method and calls it. Failures are printed
 * or swallowed and end as a null result, so a null return looks the same as a method that returned
 * null or void.
 */
package com.jalvadex.app.mrjx.util.invoke;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用方法、设置字段的工具
 */
public class InvokeImpl {

    /**
     * Only an AppCompatActivity context is invoked on; any other context returns null without a
     * call.
     */
    public static Object invokeAct(Context context, String methodName, Object... parameters){
        if(context == null){
            return null;
        }
        if(context instanceof AppCompatActivity) {
            try {
                return InvokeImpl.invokeImpl(context, methodName, parameters);
            } catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Like invokeAct but for any target, and an exception that escapes invokeImpl, such as a
     * NullPointerException from a null argument, is dropped without printing.
     */
    public static Object invoke(Object context, String methodName, Object... parameters){
        if(context == null){
            return null;
        }

            try {

                return InvokeImpl.invokeImpl(context, methodName, parameters);
            } catch(Exception e){

            }

        return null;
    }

    public static Object invokeImpl(Object target, String methodName, Object... parameters) {
        if (target == null) {
            return null;
        }
        // getDeclaredMethod on the runtime class does not see inherited methods, so a method
        // declared only in a superclass is not found and the call returns null.
        Class clazz = target.getClass();
        try {
            // Null or empty varargs look up the no-argument overload.
            if (parameters == null || parameters.length <= 0) {
                Method method = clazz.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(target);
            } else {
                // Parameter types come from each argument's runtime class, so a method declared
                // with a primitive or a supertype parameter is not matched; passing 5 gives
                // Integer.class, which does not match int. A null argument throws a
                // NullPointerException that these catches do not handle.
                Class[] classes = new Class[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    classes[i] = parameters[i].getClass();
                }
                Method method = clazz.getDeclaredMethod(methodName, classes);
                method.setAccessible(true);
                return method.invoke(target, parameters);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same lookup rule as invokeImpl: the field must be declared on the runtime class
     * itself, and errors are printed and leave the field unchanged.
     */
    public static <T> void setField(T target, String field, Object value) {
        if (target == null) {
            return;
        }
        Class<?> clazz = target.getClass();
        try {
            Field valueField = clazz.getDeclaredField(field);
            if(valueField == null){
                return;
            }
            valueField.setAccessible(true);
            valueField.set(target, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


}
