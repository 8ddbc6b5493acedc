package app.di2;

/** Parent-component slot of the generated builders; AppComponentImpl always passes null. */
public final class ComponentHolderA {
}
