package collection;

import viewmodel.ViewModelFactory;

/** Sub-component type of the generated graph (the favourite movies screen's); its builder is the nested Listener. */
public interface CollectionContract {

  ViewModelFactory viewModelFactoryOf();

  interface Listener {

    CollectionContract create();
  }
}
