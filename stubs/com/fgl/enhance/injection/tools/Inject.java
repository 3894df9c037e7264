// Stand-in for the Enhance SDK's injection marker: it only records where a call was inserted.
package com.fgl.enhance.injection.tools;

public @interface Inject {
    InsertionLocation insertion();

    InjectionMethod method();
}
