/*
 * Logs code 3 when validation fails, then executes the state in either case.
 */
package unnamed

class ValidateAndRun(
    val state: ValidationState,
    val validator: Validator,
    val logger: ValidationLogger
) {
    suspend fun run() {
        if (!validator.isValid(state)) {
            logger.log(3)
        }
        validator.execute(state)
    }
}
