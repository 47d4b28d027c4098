/*
 * Empty BaseViewModel subclass that adds no state or behaviour of its own.
 */
package cn.belvetro.demo.viewmodel;

import cn.lorvinix.library.base.BaseViewModel;

public class GuideViewModel extends BaseViewModel {
}
