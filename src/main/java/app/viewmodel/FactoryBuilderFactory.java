/*
 * Static factory that lets code in this package build a HiltViewModelFactories.FactoryBuilder from
 * the application, the set of view model class names and the component builder.
 */
package app.viewmodel;

import android.app.Application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

public final class FactoryBuilderFactory {


    public static HiltViewModelFactories.FactoryBuilder newFactoryBuilder(
            Application application,
            Set<String> viewModelKeys,
            ViewModelComponentBuilder viewModelComponentBuilder) {

        return new HiltViewModelFactories.FactoryBuilder(application, viewModelKeys, viewModelComponentBuilder);
    }
}
