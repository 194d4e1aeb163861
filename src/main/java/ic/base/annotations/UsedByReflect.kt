package ic.base.annotations

/**
 * Marks a declaration that is reached by reflection (by its name), so it has no direct callers.
 */
@MustBeDocumented
annotation class UsedByReflect
