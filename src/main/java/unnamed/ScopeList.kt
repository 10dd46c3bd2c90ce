package unnamed

/**
 * The scopes that a chained scope is made of, in order.
 */
class ScopeList : ArrayList<MemberScope>()
