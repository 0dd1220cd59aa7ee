/*
 * Gives login screens default checks by implementing this interface: passwords must be non-empty,
 * space-free and at least four characters long, and emails must match the platform address pattern
 * after trimming.
 */
package com.zenmelix.edustream.ui.login

import androidx.core.util.PatternsCompat

private const val MINIMUM_PASSWORD_LENGTH = 4

interface InputValidationHandler {

    fun isPasswordValid(password: String): Boolean =
        password.isNotEmpty() && !password.contains(" ") && password.length >= MINIMUM_PASSWORD_LENGTH

    fun areInputsTheSame(firstInput: String, secondInput: String): Boolean =
        firstInput == secondInput

    fun isEmailValid(userEmail: String): Boolean =
        userEmail.trim { it <= ' ' }.matches(PatternsCompat.EMAIL_ADDRESS.toRegex())
}
