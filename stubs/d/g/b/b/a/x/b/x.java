// Plain stand-in of the types that the ads SDK's wiring files (AppComponent, gu0, ou0, tt0) name; the ads SDK is not
// served and its wiring has no job to run here; these exist only so those files compile.
package d.g.b.b.a.x.b;

public class x {}
