/*
 * Declares an empty repository class with no fields, constructor parameters or methods.
 */
package com.zenmelix.edustream.data.repositories

class MainRepository {

}
