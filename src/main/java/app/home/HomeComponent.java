package app.home;

/** Sub-component type of the generated graph; its builder is the nested Builder. */
public interface HomeComponent {

  interface Builder {

  }
}
