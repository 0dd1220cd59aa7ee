/*
 * Supplies TokenInterceptor objects, which need no dependencies. One shared factory instance
 * serves all callers because it holds no state, yet every get still returns a new interceptor.
 */
package com.zenmelix.edustream.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private static final TokenInterceptor_Factory INSTANCE = new TokenInterceptor_Factory();

  @Override
  public TokenInterceptor get() {
    return newTokenInterceptor();
  }

  public static TokenInterceptor_Factory create() {
    return INSTANCE;
  }

  public static TokenInterceptor newTokenInterceptor() {
    return new TokenInterceptor();
  }
}
