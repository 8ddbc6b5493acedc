package runtime;

/** Adapter: runtime.Intrinsics is kotlin.jvm.internal.Intrinsics under an invented name; its members are cb.Intrinsics's. */
public class Intrinsics extends cb.Intrinsics {
}
