/*
 * Builds one graph of tn3 providers from fifteen module and value arguments, then hands parts of
 * it out through instance methods and static accessors. Each field is assigned from a factory that
 * takes earlier fields as inputs, so the order of assignments is the order of dependencies. Some
 * providers are gathered into sets with rn3 builders and into maps with ln3 and nn3 builders.
 * Those collections feed further providers, such as the renderer table behind c(), the value
 * behind d() and the one behind e(). a() and b() create rt0 and xt0 objects that share this
 * instance and its componentModule.
 */
package d.g.b.b.g.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Map;
import java.util.Set;

// Wires the provider graph of this component from its modules and the parent component.
public final class tt0 extends h01 {
    /**
     * Refers back to this same instance. The constructor wraps it with jn3.a into D1, so E1, L1,
     * M1, U1 and Y1 receive the component itself, and a() and b() pass it on to the objects they
     * create.
     */
    public final tt0 e = this;
    /**
     * Holds componentModule. Every su0.xx(this.d) call reads from it, and a() and b() hand it to
     * the objects they build.
     */
    public final su0 d;
    /**
     * Holds executorHolder as passed in. The constructor uses the parameter directly, so this
     * field serves the static accessor I.
     */
    public final ab1 a;
    /**
     * Holds dataSource for the static accessor H. The constructor itself reads the parameter.
     */
    public final w41 b;
    /**
     * Holds extensionModule for the static accessor K. S1, S2 and Z2 are built from the parameter
     * instead.
     */
    public final if1 c;
    public final tn3<Context> f;
    public final tn3<bk0> g;
    public final tn3<an2> h;
    public final tn3<sc1<n51>> i;
    public final tn3<String> j;
    public final tn3<String> k;
    public final tn3<yo> l;
    public final tn3<dj2> m;
    public final tn3<xo1> n;
    public final tn3<sc1<n51>> o;
    public final tn3<yp1> p;
    public final tn3<pp1> q;
    public final tn3<lq2> r;
    public final tn3<zw1> s;
    public final tn3<sc1<n51>> t;
    public final tn3<ar1> u;
    public final tn3<Set<sc1<n51>>> v;
    public final tn3<Set<sc1<n51>>> w;
    public final tn3<bm2> x;
    public final tn3<ns1> y;
    public final tn3<sc1<n51>> z;
    public final tn3<kp1> A;
    public final tn3<kp1> B;
    public final tn3<Map<vp2, kp1>> C;
    public final tn3<lp1> D;
    public final tn3<Set<sc1<dq2>>> E;
    public final tn3 F;
    public final tn3<gq1> G;
    public final tn3 H;
    public final tn3<gx1> I;
    public final tn3<sc1<dq2>> J;
    public final tn3<Set<sc1<dq2>>> K;
    public final tn3<ux1> L;
    public final tn3<xx1> M;
    public final tn3<sc1<dq2>> N;
    public final tn3<Set<sc1<dq2>>> O;
    public final tn3 P;
    public final tn3<cq2> Q;
    public final tn3<Context> R;
    public final tn3<ApplicationInfo> S;
    public final tn3<PackageInfo> T;
    public final tn3<z43<String>> U;
    public final tn3<d.g.b.b.a.x.b.o1> V;
    public final tn3<ViewGroup> W;
    public final tn3<k72> X;
    public final tn3<Set<String>> Y;
    public final tn3<la2> Z;
    public final tn3<sj0> a0;
    public final tn3<a31> b0;
    public final tn3<String> c0;
    public final tn3<x82> d0;
    public final tn3<w72> e0;
    public final tn3<n72> f0;
    public final tn3<jb2> g0;
    public final tn3<d82> h0;
    public final tn3<z92> i0;
    public final tn3 j0;
    public final tn3<Bundle> k0;
    public final tn3<sb2> l0;
    public final tn3<w92> m0;
    public final tn3<ob2> n0;
    public final tn3<yc2> o0;
    public final tn3<k82> p0;
    public final tn3<a92> q0;
    public final tn3<z43<String>> r0;
    public final tn3<t72> s0;
    public final tn3<uc2> t0;
    public final tn3<qd2> u0;
    public final tn3<ua2> v0;
    public final tn3<pc2> w0;
    public final tn3<da2> x0;
    public final tn3<ya2> y0;
    public final tn3<q82> z0;
    public final tn3<c52> A0;
    public final tn3<ec2> B0;
    public final tn3<cd2> C0;
    public final tn3<ei2> D0;
    public final tn3<i92> E0;
    public final tn3<String> F0;
    public final tn3<vb2> G0;
    public final tn3<n92> H0;
    public final tn3<qa2> I0;
    public final tn3<lc2> J0;
    public final tn3<ha2> K0;
    public final tn3<t82> L0;
    public final tn3<Set<fd2<? extends ed2<Bundle>>>> M0;
    public final tn3<id2<Bundle>> N0;
    public final tn3<q41> O0;
    public final tn3<mx1> P0;
    public final tn3<qx1> Q0;
    public final tn3<by1> R0;
    public final tn3<sx1> S0;
    public final tn3<sc1<n51>> T0;
    public final tn3<Set<sc1<n51>>> U0;
    public final tn3<m51> V0;
    public final tn3<sc1<h81>> W0;
    public final tn3<sc1<h81>> X0;
    public final tn3<c41> Y0;
    public final tn3<sc1<h81>> Z0;
    public final tn3<sc1<h81>> a1;
    public final tn3<Set<sc1<h81>>> b1;
    public final tn3<Set<sc1<h81>>> c1;
    public final tn3<sc1<h81>> d1;
    public final tn3 e1;
    public final tn3<sc1<h81>> f1;
    public final tn3<Set<sc1<h81>>> g1;
    public final tn3<f81> h1;
    public final tn3<sc1<l81>> i1;
    public final tn3<Set<sc1<l81>>> j1;
    public final tn3<j81> k1;
    public final tn3<tu1> l1;
    public final tn3 m1;
    public final tn3<Map<String, cw0>> n1;
    public final tn3<sw0> o1;
    public final tn3<ow0> p1;
    public final tn3<dw0> q1;
    public final tn3<fw0> r1;
    public final tn3<mw0> s1;
    public final tn3<hw0> t1;
    public final tn3<uw0> u1;
    public final tn3<jw0> v1;
    public final tn3<Map<String, bw0>> w1;
    public final tn3<zv0> x1;
    public final tn3<s22> y1;
    public final tn3<iz1> z1;
    public final tn3<r22> A1;
    public final tn3<xl2> B1;
    public final tn3<or2> C1;
    public final tn3<h01> D1;
    public final tn3<p02> E1;
    public final tn3<x32> F1;
    public final tn3<dz1<jz0>> G1;
    public final tn3<oz> H1;
    public final tn3<b81> I1;
    public final tn3<kn1> J1;
    public final tn3<qx2<kl2, d.g.b.b.a.x.b.x>> K1;
    public final tn3<f02> L1;
    public final tn3<y02> M1;
    public final tn3<dz1<jz0>> N1;
    public final tn3<Boolean> O1;
    public final tn3<v41> P1;
    public final tn3<t42> Q1;
    public final tn3<ab1> R1;
    public final tn3<if1> S1;
    public final tn3<j22> T1;
    public final tn3<j02> U1;
    public final tn3<e42<jz0, rm2, a12>> V1;
    public final tn3<dz1<jz0>> W1;
    public final tn3<kz> X1;
    public final tn3<m42> Y1;
    public final tn3<Map<String, dz1<jz0>>> Z1;
    public final tn3<n11<jz0>> a2;
    public final tn3<w22<jz0>> b2;
    public final tn3<sc1<ua1>> c2;
    public final tn3<sc1<ua1>> d2;
    public final tn3<Set<sc1<ua1>>> e2;
    public final tn3<sa1> f2;
    public final tn3<vl2> g2;
    public final tn3<ev1> h2;
    public final tn3<pw1> i2;
    public final tn3<yv1> j2;
    public final tn3<wu1> k2;
    public final tn3<ot1> l2;
    public final tn3<nu1> m2;
    public final tn3<Map<String, tn3<nv1>>> n2;
    public final tn3<lv1> o2;
    public final tn3<p21<jz0>> p2;
    public final tn3<Set<sc1<g61>>> q2;
    public final tn3<Set<sc1<g61>>> r2;
    public final tn3<sc1<k51>> s2;
    public final tn3<Set<sc1<k51>>> t2;
    public final tn3<Set<sc1<k51>>> u2;
    public final tn3<sc1<us>> v2;
    public final tn3<sc1<us>> w2;
    public final tn3<Set<sc1<us>>> x2;
    public final tn3<Set<sc1<us>>> y2;
    public final tn3<sc1<f61>> z2;
    public final tn3<sc1<f61>> A2;
    public final tn3<Set<sc1<f61>>> B2;
    public final tn3<Set<sc1<f61>>> C2;
    public final tn3<Set<sc1<y71>>> D2;
    public final tn3<Set<sc1<ed1>>> E2;
    public final tn3<Set<sc1<ad1>>> F2;
    public final tn3<sc1<a71>> G2;
    public final tn3<sc1<a71>> H2;
    public final tn3<sc1<a71>> I2;
    public final tn3<sc1<a71>> J2;
    public final tn3<Set<sc1<l71>>> K2;
    public final tn3<Set<sc1<ad>>> L2;
    public final tn3<Set<sc1<ad>>> M2;
    public final tn3<Set<sc1<ad>>> N2;
    public final tn3<ka1> O2;
    public final tn3<Set<sc1<d.g.b.b.a.x.a.q>>> P2;
    public final tn3<Set<sc1<d.g.b.b.a.s.a>>> Q2;
    public final tn3<Set<sc1<b61>>> R2;
    public final tn3<ru> S2;
    public final tn3<Set<sc1<a71>>> T2;
    public final tn3<Set<sc1<a71>>> U2;
    public final tn3<Set<sc1<a71>>> V2;
    public final tn3<ti2> W2;
    public final tn3<Set<sc1<e71>>> X2;
    public final tn3<sc1<e71>> Y2;
    public final tn3<kh1> Z2;
    public final tn3<Set<sc1<du2>>> a3;
    public final tn3<Set<sc1<du2>>> b3;
    public final tn3<g71> c3;
    public final tn3<Set<sc1<dm>>> d3;
    public final tn3<Set<sc1<da1>>> e3;

    /**
     * The constructor never calls l() on any field. Each statement only constructs a factory
     * object from fields assigned above it, so moving an assignment below its first use would hand
     * a later factory an unset field.
     */
    public tt0(
            su0 componentModule, gz0 viewGroupModule, if1 extensionModule, s21 listenerModule, ym2 signalListenerModule,
            e41 rendererListenerModule, qq1 listenerSetModule, ab1 executorHolder, w41 dataSource, cn2 contextModule,
            t42 customRendererModule, f11 loaderModule, vl2 configuration, dj2 settingsStore, ei2 signalConfig) {
        this.d = componentModule;
        this.a = executorHolder;
        this.b = dataSource;
        this.c = extensionModule;
        // f and g both come from contextModule, each paired with a different componentModule
        // value. f then feeds many providers, among them R, j and the context-taking entries of
        // the bundle set M0.
        this.f = new en2(contextModule, su0.e0(componentModule));
        g = new fn2(contextModule, su0.b0(componentModule));
        h = hn3.b(new bn2(this.f, g));
        i = new zm2(signalListenerModule, h);
        j = new cu1(this.f);
        // The return value is discarded. The same shape recurs throughout: a bare x.a() just
        // before a read of a related static field, for example l01 before k01.a and n01 before
        // m01.a. Every read of wo2.a in this constructor is preceded by xo2.a(), so keep that
        // pairing when adding another read.
        fu1.a();
        k = hn3.b(eu1.a);
        l01.a();
        this.l = hn3.b(new ho1(su0.e0(componentModule), j, su0.w0(componentModule), k01.a, k));
        // Wraps settingsStore with jn3.b. Both n and the bundle entry o0 consume the resulting
        // provider.
        m = jn3.b(settingsStore);
        // n combines l with the settings provider m. It then feeds six providers: o, X0, d2, w2,
        // A2 and H2, each built together with wo2.a.
        this.n = hn3.b(new yo1(this.l, m));
        xo2.a();
        o = hn3.b(new jo1(this.n, (tn3) wo2.a));
        p = hn3.b(new zp1(su0.Q(componentModule), g));
        // q reads p and reads su0.Q a second time. q is then shared by t, a1, i1 and I2, each
        // built from q, wo2.a and s.
        q = hn3.b(new qp1(p, su0.Q(componentModule)));
        r = hn3.b(new gu1(k));
        this.s = hn3.b(new ax1(r, su0.k0(componentModule), g));
        xo2.a();
        this.t = hn3.b(new tp1(q, (tn3) wo2.a, this.s));
        // u is the common input for nine listenerSetModule factories: v, K, b1, q2, t2, x2, B2, L2
        // and T2. Each of them also takes wo2.a.
        u = hn3.b(new br1(su0.R(componentModule), su0.H(componentModule)));
        xo2.a();
        v = new sq1(listenerSetModule, u, (tn3) wo2.a);
        // w is typed as a provider of a whole set rather than of one element, so it later joins a
        // set through setBuilder.a instead of b.
        w = new hb1(executorHolder);
        x = new b51(dataSource);
        y = hn3.b(new rs1(su0.h0(this.d), x));
        xo2.a();
        z = new qs1(y, (tn3) wo2.a);
        po1.a();
        A = hn3.b(oo1.a);
        ro1.a();
        B = hn3.b(qo1.a);
        // C maps the two vp2 constants SIGNALS and RENDERER to A and B. The count given to ln3.b
        // matches the entries added, here 2, just as every map builder below is given 1, 8 or 7 to
        // match its own entries.
        kn3 mapBuilder = ln3.b(2);
        mapBuilder.b(vp2.SIGNALS, A);
        mapBuilder.b(vp2.RENDERER, B);
        C = mapBuilder.c();
        D = new mp1(this.l, C);
        xo2.a();
        E = hn3.b(new so1((tn3) wo2.a, D));
        // For each rn3.a(x, y) in this constructor, x equals the number of b calls that follow and
        // y the number of a calls. b takes a provider of one element, such as tn3<sc1<...>>, while
        // a takes a provider of a whole set. setBuilder is reused, and c() closes each set before
        // the next rn3.a starts a new one.
        qn3 setBuilder = rn3.a(1, 0);
        xp1.a();
        setBuilder.b(wp1.a);
        F = setBuilder.c();
        G = hn3.b(new hq1(p, F, su0.d0(this.d)));
        setBuilder = rn3.a(1, 0);
        ex1.a();
        setBuilder.b(dx1.a);
        H = setBuilder.c();
        I = hn3.b(new hx1(H, r));
        xo2.a();
        J = hn3.b(new vp1(G, (tn3) wo2.a, I));
        xo2.a();
        K = new zq1(listenerSetModule, u, (tn3) wo2.a);
        wx1.a();
        L = hn3.b(vx1.a);
        M = new yx1(L);
        xo2.a();
        N = hn3.b(new lx1(M, (tn3) wo2.a));
        // Worked case: rn3.a(2, 2) is followed by b for J and N, which are single sc1<dq2>
        // providers, and a for E and K, which are Set<sc1<dq2>> providers. That gives two of each,
        // matching the counts.
        setBuilder = rn3.a(2, 2);
        setBuilder.a(E);
        setBuilder.b(J);
        setBuilder.a(K);
        setBuilder.b(N);
        O = setBuilder.c();
        P = new fq2(O);
        xo2.a();
        // Q is built from O by way of P. It is one of the most widely used inputs, reaching U, O0,
        // G1, V1, Y1, b2 and p2.
        Q = hn3.b(new eq2(wo2.a, su0.r0(this.d), P));
        // R is built from dataSource and f. S, T, U and several bundle entries such as Z, i0 and
        // B0 all build on it.
        R = hn3.b(new x41(dataSource, this.f));
        S = new wt1(R);
        T = hn3.b(new bu1(R, S));
        U = hn3.b(new ut1(Q, R));
        V = new dn2(contextModule, su0.b0(this.d));
        W = new hz0(viewGroupModule);
        X = new m72(su0.j0(this.d), this.f, x, W);
        setBuilder = rn3.a(1, 0);
        n01.a();
        setBuilder.b(m01.a);
        Y = setBuilder.c();
        xo2.a();
        Z = new na2(wo2.a, W, R, Y);
        // a0, b0 and c0 form a chain, each wrapping the one before. b0 also feeds the six
        // listenerModule factories W0, c2, s2, v2, z2 and G2, and c0 is reused later by C1.
        a0 = hn3.b(new z21(su0.d0(this.d), g, x));
        b0 = hn3.b(new b31(su0.d0(this.d), a0));
        c0 = new z41(dataSource, b0);
        d0 = new y82(c0, su0.v0(this.d), b0, h, x);
        e0 = new y72(su0.K(this.d), x, this.f, su0.b0(this.d));
        f0 = new q72(su0.d0(this.d), x);
        xo2.a();
        g0 = new lb2(wo2.a, this.f, Y);
        xo2.a();
        h0 = new i82(wo2.a, su0.S(this.d), su0.F(this.d), su0.G(this.d));
        xo2.a();
        i0 = new ba2(R, wo2.a);
        j0 = new b82(Y);
        k0 = new y41(dataSource);
        xo2.a();
        l0 = new ub2(wo2.a, k0);
        xo2.a();
        m0 = new x92(this.f, wo2.a);
        n0 = new pb2(S, T);
        o0 = new zc2(m);
        xo2.a();
        p0 = new m82(wo2.a, x, su0.w0(this.d), g);
        xo2.a();
        q0 = new c92(wo2.a, this.f);
        xo2.a();
        r0 = hn3.b(new tt1(su0.g0(this.d), this.f, wo2.a));
        xo2.a();
        s0 = new u72(r0, (tn3) wo2.a);
        xo2.a();
        t0 = new wc2(wo2.a, this.f, su0.w0(this.d));
        xo2.a();
        u0 = new rd2(wo2.a, this.f);
        xo2.a();
        v0 = new wa2(wo2.a);
        xo2.a();
        w0 = new sc2(su0.s0(this.d), wo2.a, this.f);
        xo2.a();
        x0 = new fa2(wo2.a);
        xo2.a();
        y0 = new ab2(wo2.a, su0.n0(this.d));
        xo2.a();
        z0 = new r82((tn3) wo2.a, su0.b0(this.d));
        A0 = hn3.b(new d52(su0.S(this.d)));
        xo2.a();
        n01.a();
        // B0 takes eight inputs, among them A0 built just above. It also takes m01.a, which is why
        // n01.a() runs right before it.
        B0 = new gc2(wo2.a, su0.r0(this.d), m01.a, su0.y0(this.d), R, x, A0, su0.S(this.d));
        xo2.a();
        C0 = new dd2(wo2.a, this.f);
        D0 = jn3.b(signalConfig);
        E0 = new j92(D0);
        au1.a();
        F0 = hn3.b(zt1.a);
        G0 = new xb2(k, F0);
        xo2.a();
        n01.a();
        H0 = new q92(wo2.a, su0.N(this.d), x, m01.a);
        xo2.a();
        I0 = new sa2(wo2.a, su0.h0(this.d));
        xo2.a();
        n01.a();
        J0 = new nc2(wo2.a, su0.r0(this.d), m01.a, R, x, su0.H(this.d));
        xo2.a();
        K0 = new ja2(wo2.a, x);
        L0 = new v82(this.f);
        // The count 34 matches the 34 b calls and zero a calls that follow. Thirty-two entries are
        // built locally, while su0.K and su0.J come straight from componentModule. su0.K also
        // feeds e0, so that provider reaches the set both directly and through e0.
        setBuilder = rn3.a(34, 0);
        setBuilder.b(X);
        setBuilder.b(Z);
        setBuilder.b(d0);
        setBuilder.b(e0);
        setBuilder.b(f0);
        setBuilder.b(g0);
        setBuilder.b(h0);
        setBuilder.b(i0);
        setBuilder.b(j0);
        setBuilder.b(l0);
        setBuilder.b(m0);
        setBuilder.b(n0);
        setBuilder.b(o0);
        setBuilder.b(p0);
        setBuilder.b(q0);
        setBuilder.b(s0);
        setBuilder.b(t0);
        setBuilder.b(su0.K(this.d));
        setBuilder.b(u0);
        setBuilder.b(su0.J(this.d));
        setBuilder.b(v0);
        setBuilder.b(w0);
        setBuilder.b(x0);
        setBuilder.b(y0);
        setBuilder.b(z0);
        setBuilder.b(B0);
        setBuilder.b(C0);
        setBuilder.b(E0);
        setBuilder.b(G0);
        setBuilder.b(H0);
        setBuilder.b(I0);
        setBuilder.b(J0);
        setBuilder.b(K0);
        setBuilder.b(L0);
        M0 = setBuilder.c();
        xo2.a();
        // N0 wraps the 34-entry set M0 together with wo2.a. O0 below receives it as its last
        // input.
        N0 = new jd2<>((tn3) wo2.a, M0);
        yt1.a();
        // O0 gathers ten inputs, including Q, S, T, U, V, k and N0. It is consumed by R0 and by
        // p2.
        O0 = new r41(Q, su0.w0(this.d), S, j, xt1.a, T, U, V, k, N0);
        P0 = new nx1(this.f);
        Q0 = new rx1(P0, su0.X(this.d));
        R0 = new cy1(this.f, O0, L, Q0, V);
        S0 = hn3.b(new tx1(R0, V));
        xo2.a();
        T0 = hn3.b(new jx1(S0, (tn3) wo2.a));
        // U0 holds five single providers (i, o, t, z, T0) and two set providers (v, w), matching
        // rn3.a(5, 2). V0 then wraps it with executorHolder and is returned by e(); M1 and b2 also
        // receive it.
        setBuilder = rn3.a(5, 2);
        setBuilder.b(i);
        setBuilder.b(o);
        setBuilder.b(this.t);
        setBuilder.a(v);
        setBuilder.a(w);
        setBuilder.b(z);
        setBuilder.b(T0);
        U0 = setBuilder.c();
        V0 = hn3.b(new bb1(executorHolder, U0));
        W0 = new x21(listenerModule, b0);
        xo2.a();
        X0 = hn3.b(new no1(this.n, (tn3) wo2.a));
        Y0 = hn3.b(new d41(this.f, x, su0.w0(this.d), V, su0.F(this.d)));
        Z0 = hn3.b(new f41(rendererListenerModule, Y0));
        xo2.a();
        this.a1 = hn3.b(new rp1(q, (tn3) wo2.a, this.s));
        xo2.a();
        b1 = new vq1(listenerSetModule, u, (tn3) wo2.a);
        c1 = new qb1(executorHolder);
        xo2.a();
        d1 = new ps1(y, (tn3) wo2.a);
        e1 = new iv1(this.f, su0.s0(this.d));
        xo2.a();
        f1 = hn3.b(new vt1(e1, (tn3) wo2.a));
        // g1 holds six single providers and two set providers. h1 wraps it and is then used by l1
        // and o2.
        setBuilder = rn3.a(6, 2);
        setBuilder.b(W0);
        setBuilder.b(X0);
        setBuilder.b(Z0);
        setBuilder.b(this.a1);
        setBuilder.a(b1);
        setBuilder.a(c1);
        setBuilder.b(d1);
        setBuilder.b(f1);
        g1 = setBuilder.c();
        h1 = new g81(g1);
        xo2.a();
        i1 = hn3.b(new sp1(q, (tn3) wo2.a, this.s));
        // j1 is a one-element set holding only i1. k1 wraps it, and both h1 and k1 are handed to
        // l1.
        setBuilder = rn3.a(1, 0);
        setBuilder.b(i1);
        j1 = setBuilder.c();
        k1 = new k81(j1);
        xo2.a();
        n01.a();
        l1 = new uu1(su0.H(this.d), this.f, su0.w0(this.d), x, (tn3) wo2.a, m01.a, h1, k1);
        m1 = new rw0(su0.I(this.d));
        // n1 holds only the "setAppMeasurementNPA" key and is kept apart from the eight-key map
        // w1. aw0 receives the two maps as separate arguments.
        mapBuilder = ln3.b(1);
        mapBuilder.b("setAppMeasurementNPA", m1);
        this.n1 = mapBuilder.c();
        o1 = new tw0(R);
        p1 = new pw0(su0.n0(this.d));
        q1 = hn3.b(new ew0(V));
        r1 = new gw0(V);
        s1 = new nw0(this.f);
        t1 = new iw0(su0.h0(this.d));
        u1 = new vw0(su0.h0(this.d));
        v1 = new lw0(su0.h0(this.d));
        // Each string key maps to its own provider. q1 is the only one of the eight wrapped with
        // hn3.b, and it is built from V.
        mapBuilder = ln3.b(8);
        mapBuilder.b("setCookie", o1);
        mapBuilder.b("setRenderInBrowser", p1);
        mapBuilder.b("contentUrlOptedOutSetting", q1);
        mapBuilder.b("contentVerticalOptedOutSetting", r1);
        mapBuilder.b("setAppMeasurementConsentConfig", s1);
        mapBuilder.b("setInspectorGesture", t1);
        mapBuilder.b("setTestMode", u1);
        mapBuilder.b("setPolicyViolations", v1);
        w1 = mapBuilder.c();
        x1 = new aw0(this.n1, w1);
        y1 = new t22(su0.T(this.d), su0.M(this.d), su0.P(this.d), su0.k0(this.d));
        lz1.a();
        z1 = hn3.b(jz1.a);
        A1 = hn3.b(new xb1(executorHolder, su0.d0(this.d), y1, z1, su0.z0(this.d)));
        B1 = new a51(dataSource);
        C1 = hn3.b(new pr2(A1, su0.w0(this.d), c0, su0.v0(this.d), R, B1, su0.d0(this.d), su0.g0(this.d)));
        // jn3.a is applied to this.e rather than to a constructor argument. This is how providers
        // built below receive the component that is still being constructed.
        D1 = jn3.a(this.e);
        E1 = new q02(R, D1);
        F1 = new y32(A0);
        // G1 combines Q with E1 and F1, both built just above. E1 uses D1, and F1 uses A0.
        G1 = new q01(Q, su0.j0(this.d), E1, F1);
        H1 = hn3.b(new pz(this.f, su0.r0(this.d), su0.f0(this.d)));
        I1 = new g11(loaderModule);
        lv0.a();
        J1 = hn3.b(new mn1(lv0.a, R, su0.g0(this.d), H1, su0.w0(this.d), su0.a0(this.d), this.l, I1));
        K1 = hn3.b(new h41(R, su0.w0(this.d), x));
        // L1 is shared by N1 and M1, and M1 itself feeds N1. All three must therefore be built
        // before the renderer map.
        L1 = new g02(D1, R, su0.L(this.d), J1, x, K1);
        xo2.a();
        M1 = new z02(D1, L1, V0, su0.r0(this.d), wo2.a);
        N1 = new i01(x, M1, L1);
        O1 = new r01(x);
        P1 = new c51(dataSource);
        Q1 = new v42(customRendererModule);
        R1 = new tb1(executorHolder);
        S1 = new kf1(extensionModule);
        T1 = new l22(su0.H(this.d), P1, Q1, R1, S1, I1, W);
        U1 = new k02(R, D1, su0.L(this.d));
        V1 = new f42<>(Q, su0.j0(this.d), su0.l0(this.d), U1);
        // W1 takes O1, T1 and V1, while T1 and V1 are also separate entries of Z1. The map
        // therefore holds both the parts and the combination.
        W1 = new j01(O1, T1, V1);
        X1 = new u42(customRendererModule);
        Y1 = new o42(R, D1, Q, su0.j0(this.d), X1);
        // Seven renderer names map to providers built above. a2 wraps the resulting map, and c()
        // returns whatever a2.l() yields.
        mapBuilder = ln3.b(7);
        mapBuilder.b("RtbRendererBanner", G1);
        mapBuilder.b("FirstPartyRendererBanner", N1);
        mapBuilder.b("RecursiveRendererSwitcher", W1);
        mapBuilder.b("ThirdPartyRendererBanner", V1);
        mapBuilder.b("FirstPartyDelayBannerRenderer", M1);
        mapBuilder.b("CustomRenderer", Y1);
        mapBuilder.b("RecursiveRendererBanner", T1);
        Z1 = mapBuilder.c();
        this.a2 = hn3.b(new p11<>(Z1));
        xo2.a();
        b2 = new x22<>(Q, A1, V0, C1, su0.z0(this.d), this.a2, (tn3) wo2.a, su0.r0(this.d), z1);
        c2 = new y21(listenerModule, b0);
        xo2.a();
        d2 = hn3.b(new lo1(this.n, (tn3) wo2.a));
        setBuilder = rn3.a(2, 0);
        setBuilder.b(c2);
        setBuilder.b(d2);
        e2 = setBuilder.c();
        f2 = hn3.b(new ta1(e2));
        g2 = jn3.b(configuration);
        h2 = new fv1(su0.e0(this.d));
        ct0.a();
        zs0.a();
        i2 = new qw1(su0.e0(this.d), su0.L(this.d), ct0.a, su0.u0(this.d), su0.i0(this.d), su0.c0(this.d), zs0.a);
        xo2.a();
        j2 = new zv1(wo2.a, h2, i2);
        k2 = new du1(R);
        cp2.a();
        xo2.a();
        l2 = new pt1(bp2.a, wo2.a, k2, i2);
        xo2.a();
        m2 = new ou1(x, l2, wo2.a, su0.r0(this.d), L);
        // n2 holds one entry, m2, and is handed to o2 together with wo2.a and h1.
        mn3 providerMapBuilder = nn3.b(1);
        providerMapBuilder.b(m2);
        this.n2 = providerMapBuilder.c();
        xo2.a();
        o2 = new mv1(this.n2, wo2.a, h1);
        xo2.a();
        // p2 combines twelve inputs drawn from across the graph, including l1, Q, x1, b2, f2, O0
        // and o2. d() returns p2.l().
        p2 = hn3.b(new q21<>(l1, x, Q, x1, b2, f2, g2, j2, O0, (tn3) wo2.a, o2, z1));
        xo2.a();
        q2 = new tq1(listenerSetModule, u, (tn3) wo2.a);
        r2 = new cb1(executorHolder);
        s2 = new u21(listenerModule, b0);
        xo2.a();
        t2 = new rq1(listenerSetModule, u, (tn3) wo2.a);
        u2 = new kb1(executorHolder);
        v2 = new t21(listenerModule, b0);
        xo2.a();
        w2 = hn3.b(new io1(this.n, (tn3) wo2.a));
        xo2.a();
        x2 = new xq1(listenerSetModule, u, (tn3) wo2.a);
        y2 = new gb1(executorHolder);
        z2 = new v21(listenerModule, b0);
        xo2.a();
        A2 = hn3.b(new ko1(this.n, (tn3) wo2.a));
        xo2.a();
        B2 = new yq1(listenerSetModule, u, (tn3) wo2.a);
        C2 = new jb1(executorHolder);
        D2 = new pb1(executorHolder);
        E2 = new vb1(executorHolder);
        F2 = new sb1(executorHolder);
        G2 = hn3.b(new w21(listenerModule, b0));
        xo2.a();
        H2 = hn3.b(new mo1(this.n, (tn3) wo2.a));
        xo2.a();
        I2 = hn3.b(new up1(q, (tn3) wo2.a, this.s));
        xo2.a();
        J2 = hn3.b(new kx1(S0, (tn3) wo2.a));
        K2 = new ob1(executorHolder);
        xo2.a();
        L2 = new wq1(listenerSetModule, u, (tn3) wo2.a);
        M2 = new rb1(executorHolder);
        // This builder takes no single providers and two set providers, L2 and M2. Their union
        // feeds la1, which is wrapped into O2.
        setBuilder = rn3.a(0, 2);
        setBuilder.a(L2);
        setBuilder.a(M2);
        N2 = setBuilder.c();
        O2 = hn3.b(new la1(N2));
        P2 = new eb1(executorHolder);
        Q2 = new yb1(executorHolder);
        R2 = new ib1(executorHolder);
        S2 = new jf1(extensionModule);
        xo2.a();
        T2 = new uq1(listenerSetModule, u, (tn3) wo2.a);
        U2 = new lb1(executorHolder);
        V2 = new db1(executorHolder);
        W2 = new wb1(executorHolder);
        X2 = new mb1(executorHolder);
        xo2.a();
        Y2 = new os1(y, (tn3) wo2.a);
        Z2 = new lf1(extensionModule);
        this.a3 = new nb1(executorHolder);
        // N2 and b3 are built only from set providers, with counts 0 and 2 or 0 and 1. a3 is the
        // one source of b3, which c3 wraps.
        setBuilder = rn3.a(0, 1);
        setBuilder.a(this.a3);
        b3 = setBuilder.c();
        c3 = hn3.b(new h71(b3));
        d3 = new ub1(executorHolder);
        e3 = new fb1(executorHolder);
    }

    /**
     * Reads y.l() and pairs it with zk0.a in a new sc1. on3.b is called on the runner first, and
     * its result is discarded. The method is static and takes the component as an argument, so
     * callers need no instance method.
     */
    public static sc1 J(tt0 impl) {
        ns1 value = impl.y.l();
        a53 runner = zk0.a;
        on3.b(runner);
        return new sc1<>(value, runner);
    }

    /**
     * Uses qq1.d statically, so no listenerSetModule instance is involved. It combines u.l() with
     * zk0.a into a set of sc1<a71> and calls on3.b on both the runner and the resulting set before
     * returning it.
     */
    public static Set L(tt0 impl) {
        ar1 value = impl.u.l();
        a53 runner = zk0.a;
        on3.b(runner);
        Set<sc1<a71>> set = qq1.d(value, runner);
        on3.b(set);
        return set;
    }

    @Override
    public final kz0 a(b21 adModule, rz0 formatModule) {
        return new rt0(d, e, adModule, formatModule);
    }

    @Override
    public final v01 b(b21 adModule, w01 formatModule) {
        return new xt0(d, e, adModule, formatModule);
    }

    @Override
    public final o11<jz0> c() {
        return a2.l();
    }

    @Override
    public final p21<jz0> d() {
        return p2.l();
    }

    @Override
    public final m51 e() {
        return V0.l();
    }

    public static tn3 A(tt0 impl) {
        return impl.E2;
    }

    public static tn3 B(tt0 impl) {
        return impl.W2;
    }

    public static tn3 C(tt0 impl) {
        return impl.I1;
    }

    public static tn3 D(tt0 impl) {
        return impl.k;
    }

    public static tn3 E(tt0 impl) {
        return impl.x;
    }

    public static tn3 F(tt0 impl) {
        return impl.Q2;
    }

    public static tn3 G(tt0 impl) {
        return impl.C1;
    }

    /**
     * Returns the dataSource argument itself rather than a provider.
     */
    public static w41 H(tt0 impl) {
        return impl.b;
    }

    /**
     * Returns the executorHolder argument stored in field a.
     */
    public static ab1 I(tt0 impl) {
        return impl.a;
    }

    /**
     * Returns the extensionModule argument stored in field c.
     */
    public static if1 K(tt0 impl) {
        return impl.c;
    }

    /**
     * Returns c3, the provider built from the one-element set b3.
     */
    public static tn3 M(tt0 impl) {
        return impl.c3;
    }

    public static tn3 N(tt0 impl) {
        return impl.z1;
    }

    /**
     * Returns O2, which wraps the union of L2 and M2.
     */
    public static tn3 O(tt0 impl) {
        return impl.O2;
    }

    public static tn3 P(tt0 impl) {
        return impl.t2;
    }

    public static tn3 Q(tt0 impl) {
        return impl.q2;
    }

    public static tn3 R(tt0 impl) {
        return impl.T2;
    }

    public static tn3 S(tt0 impl) {
        return impl.x2;
    }

    public static tn3 T(tt0 impl) {
        return impl.B2;
    }

    public static tn3 U(tt0 impl) {
        return impl.v2;
    }

    /**
     * Returns s2, one of the six listenerModule factories that take b0.
     */
    public static tn3 V(tt0 impl) {
        return impl.s2;
    }

    public static tn3 W(tt0 impl) {
        return impl.z2;
    }

    public static tn3 X(tt0 impl) {
        return impl.G2;
    }

    public static tn3 Y(tt0 impl) {
        return impl.H1;
    }

    public static tn3 Z(tt0 impl) {
        return impl.r2;
    }

    public static tn3 a0(tt0 impl) {
        return impl.V2;
    }

    public static tn3 b0(tt0 impl) {
        return impl.Y2;
    }

    public static tn3 f(tt0 impl) {
        return impl.P2;
    }

    public static tn3 g(tt0 impl) {
        return impl.e3;
    }

    /**
     * Returns f, the context provider built from contextModule.
     */
    public static tn3 h(tt0 impl) {
        return impl.f;
    }

    public static tn3 i(tt0 impl) {
        return impl.w2;
    }

    public static tn3 j(tt0 impl) {
        return impl.A2;
    }

    public static tn3 k(tt0 impl) {
        return impl.H2;
    }

    /**
     * Returns R, the provider built from dataSource and f that many bundle entries depend on.
     */
    public static tn3 l(tt0 impl) {
        return impl.R;
    }

    public static tn3 m(tt0 impl) {
        return impl.I2;
    }

    public static tn3 n(tt0 impl) {
        return impl.y2;
    }

    public static tn3 o(tt0 impl) {
        return impl.R2;
    }

    public static tn3 p(tt0 impl) {
        return impl.C2;
    }

    public static tn3 q(tt0 impl) {
        return impl.u2;
    }

    public static tn3 r(tt0 impl) {
        return impl.U2;
    }

    public static tn3 s(tt0 impl) {
        return impl.X2;
    }

    public static tn3 t(tt0 impl) {
        return impl.K2;
    }

    public static tn3 u(tt0 impl) {
        return impl.D2;
    }

    public static tn3 v(tt0 impl) {
        return impl.F2;
    }

    public static tn3 w(tt0 impl) {
        return impl.S2;
    }

    public static tn3 x(tt0 impl) {
        return impl.Z2;
    }

    /**
     * Returns J2, which shares its input S0 with T0, a member of U0.
     */
    public static tn3 y(tt0 impl) {
        return impl.J2;
    }

    /**
     * Returns d3, one of the many providers built directly from executorHolder.
     */
    public static tn3 z(tt0 impl) {
        return impl.d3;
    }
}
