/*
 * Contract for producing component definitions from a ComponentRegistrar, with an implicitly
 * static constant variant set to VariantHolder.DEFAULT.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface FirebaseComponentProvider {

    VariantHolder variant = VariantHolder.DEFAULT;

    List<ComponentDefinition<?>> getComponents(ComponentRegistrar registrar);

}
