package app.ui.shape;

import com.google.android.material.shape.EdgeTreatment;

/** Adapter: app.ui.shape.ShapeState is Material's EdgeTreatment under an invented name. */
public class ShapeState extends EdgeTreatment {
}
