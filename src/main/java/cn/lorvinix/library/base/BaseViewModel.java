/*
 * Empty ViewModel subclass with no behavior of its own.
 */
package cn.lorvinix.library.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
