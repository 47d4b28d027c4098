package cn.lorvinix.library.base;

import c.q.y;

/**
 * Empty base so view-models share one superclass with the provider's factory.
 */
public class BaseViewModel extends y {
}
