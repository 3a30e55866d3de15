/*
 * KeyFunction under this package's name, with a type parameter and no added members.
 */
package app.util.keys;

import key.KeyFunction;

public interface KeyProvider<T extends Object> extends KeyFunction<T>{
}
