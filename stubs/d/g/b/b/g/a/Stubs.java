// Plain stand-in of the types that the ads SDK's wiring files (AppComponent, gu0, ou0, tt0) name; the ads SDK is not
// served and its wiring has no job to run here; these exist only so those files compile.
package d.g.b.b.g.a;

import java.util.Set;

interface tn3<T>{default T l(){return null;}}
class hn3{static tn3 b(tn3 a){return null;}}
class jn3{static tn3 a(Object a){return null;}static tn3 b(Object a){return null;}}
class kn3{void b(Object a,tn3 b){}tn3 c(){return null;}}
class ln3{static kn3 b(int a){return null;}}
class qn3{void a(tn3 a){}void b(tn3 a){}tn3 c(){return null;}}
class rn3{static qn3 a(int a,int b){return null;}}
class mn3{void b(tn3 a){}tn3 c(){return null;}}
class nn3{static mn3 b(int a){return null;}}
class on3{static void b(Object a){}}
class sc1<T>{sc1(T a,a53 b){}}
class a53{}
class zk0{static a53 a;}
enum vp2{SIGNALS,RENDERER}
class ab1{ti2 c(){return null;}}
class b51 implements tn3{b51(w41 a){}static bm2 b(w41 a){return null;}}
class su0{static tn3 F(su0 a){return null;}static tn3 G(su0 a){return null;}static tn3 H(su0 a){return null;}static tn3 I(su0 a){return null;}static tn3 J(su0 a){return null;}static tn3 K(su0 a){return null;}static tn3 L(su0 a){return null;}static tn3 M(su0 a){return null;}static tn3 N(su0 a){return null;}static tn3 P(su0 a){return null;}static tn3 Q(su0 a){return null;}static tn3 R(su0 a){return null;}static tn3 S(su0 a){return null;}static tn3 T(su0 a){return null;}static tn3 X(su0 a){return null;}static tn3 a0(su0 a){return null;}static tn3 b0(su0 a){return null;}static tn3 c0(su0 a){return null;}static tn3 d0(su0 a){return null;}static tn3 e0(su0 a){return null;}static tn3 f0(su0 a){return null;}static tn3 g0(su0 a){return null;}static tn3 h0(su0 a){return null;}static tn3 i0(su0 a){return null;}static tn3 j0(su0 a){return null;}static tn3 k0(su0 a){return null;}static tn3 l0(su0 a){return null;}static tn3 m0(su0 a){return null;}static tn3 n0(su0 a){return null;}static tn3 p0(su0 a){return null;}static tn3 r0(su0 a){return null;}static tn3 s0(su0 a){return null;}static tn3 u0(su0 a){return null;}static tn3 v0(su0 a){return null;}static tn3 w0(su0 a){return null;}static tn3 y0(su0 a){return null;}static tn3 z0(su0 a){return null;}}
class qq1{static Set<sc1<a71>> d(ar1 a,a53 b){return null;}}
class a12{}
class a31{}
class a32 implements tn3{a32(tn3 a,tn3 b,tn3 c){}}
class a51 implements tn3{a51(w41 a){}}
class a52{}
class a71{}
class a92{}
class ab2 implements tn3{ab2(tn3 a,tn3 b){}}
class ad{}
class ad1{}
class an2{}
class ar1{}
class au1 implements tn3{static void a(){}}
class aw0 implements tn3{aw0(tn3 a,tn3 b){}}
class ax1 implements tn3{ax1(tn3 a,tn3 b,tn3 c){}}
class b12{}
class b21{}
class b31 implements tn3{b31(tn3 a,tn3 b){}}
class b52 implements tn3{b52(tn3 a,tn3 b){}}
class b61{}
class b81{}
class b82 implements tn3{b82(tn3 a){}}
class ba2 implements tn3{ba2(tn3 a,tn3 b){}}
class bb1 implements tn3{bb1(ab1 a,tn3 b){}}
class bk0{}
class bm2{}
class bn2 implements tn3{bn2(tn3 a,tn3 b){}}
class bp2{static cp2 a;}
class br1 implements tn3{br1(tn3 a,tn3 b){}}
class bu1 implements tn3{bu1(tn3 a,tn3 b){}}
class bw0{}
class by1{}
class c32{}
class c41{}
class c51 implements tn3{c51(w41 a){}}
class c52{}
class c92 implements tn3{c92(tn3 a,tn3 b){}}
class cb1 implements tn3{cb1(ab1 a){}}
class cd2{}
class cn2{}
class cp2 implements tn3{static void a(){}}
class cq2{}
class ct0 implements tn3{static ct0 a;static void a(){}}
class cu1 implements tn3{cu1(tn3 a){}}
class cw0{}
class cy1 implements tn3{cy1(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class d32 implements tn3{d32(tn3 a,tn3 b){}}
class d41 implements tn3{d41(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class d52 implements tn3{d52(tn3 a){}}
class d82{}
class da1{}
class da2{}
class db1 implements tn3{db1(ab1 a){}}
class dd2 implements tn3{dd2(tn3 a,tn3 b){}}
class dj2{}
class dm{}
class dn2 implements tn3{dn2(cn2 a,tn3 b){}}
class dq2{}
class du1 implements tn3{du1(tn3 a){}}
class du2{}
class dw0{}
class dx1{static ex1 a;}
class dz1<T>{}
class e41{}
class e42<T,U,V>{}
class e71{}
class eb1 implements tn3{eb1(ab1 a){}}
class ec2{}
class ed1{}
class ed2<T>{}
class ei2{}
class en2 implements tn3{en2(cn2 a,tn3 b){}}
class eq2 implements tn3{eq2(tn3 a,tn3 b,tn3 c){}}
class eu0 extends ud1{eu0(su0 a,gu0 b,b21 c,yd1 d){}}
class eu1{static fu1 a;}
class ev1{}
class ew0 implements tn3{ew0(tn3 a){}}
class ex1 implements tn3{static void a(){}}
class f02{}
class f11{}
class f41 implements tn3{f41(e41 a,tn3 b){}}
class f42<T> implements tn3{f42(tn3 a,tn3 b,tn3 c,tn3 d){}}
class f61{}
class f81{}
class fa2 implements tn3{fa2(tn3 a){}}
class fb1 implements tn3{fb1(ab1 a){}}
class fd2<T>{}
class fn2 implements tn3{fn2(cn2 a,tn3 b){}}
class fp{}
class fq2 implements tn3{fq2(tn3 a){}}
class fu1 implements tn3{static void a(){}}
class fv1 implements tn3{fv1(tn3 a){}}
class fw0{}
class g02 implements tn3{g02(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f){}}
class g11 implements tn3{g11(f11 a){}}
class g61{}
class g71{}
class g81 implements tn3{g81(tn3 a){}}
class gb1 implements tn3{gb1(ab1 a){}}
class gc2 implements tn3{gc2(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g,tn3 h){}}
class gq1{}
class gu1 implements tn3{gu1(tn3 a){}}
class gw0 implements tn3{gw0(tn3 a){}}
class gx1{}
class gz0{}
abstract class h01{abstract kz0 a(b21 a,rz0 b);abstract v01 b(b21 a,w01 b);abstract o11<jz0> c();abstract p21<jz0> d();abstract m51 e();}
class h12{}
class h41 implements tn3{h41(tn3 a,tn3 b,tn3 c){}}
class h71 implements tn3{h71(tn3 a){}}
class h81{}
class ha2{}
class hb1 implements tn3{hb1(ab1 a){}}
class ho1 implements tn3{ho1(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class hq1 implements tn3{hq1(tn3 a,tn3 b,tn3 c){}}
class hw0{}
class hx1 implements tn3{hx1(tn3 a,tn3 b){}}
class hz0 implements tn3{hz0(gz0 a){}}
class i01 implements tn3{i01(tn3 a,tn3 b,tn3 c){}}
class i12 implements tn3{i12(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g){}}
class i82 implements tn3{i82(tn3 a,tn3 b,tn3 c,tn3 d){}}
class i92{}
class ib1 implements tn3{ib1(ab1 a){}}
class id2<T>{}
class if1{}
class io1 implements tn3{io1(tn3 a,tn3 b){}}
class iv1 implements tn3{iv1(tn3 a,tn3 b){}}
class iw0 implements tn3{iw0(tn3 a){}}
class iz1{}
class j01 implements tn3{j01(tn3 a,tn3 b,tn3 c){}}
class j02{}
class j22{}
class j81{}
class j92 implements tn3{j92(tn3 a){}}
class ja2 implements tn3{ja2(tn3 a,tn3 b){}}
class jb1 implements tn3{jb1(ab1 a){}}
class jb2{}
class jd2<T> implements tn3{jd2(tn3 a,tn3 b){}}
class jf1 implements tn3{jf1(if1 a){}}
class jo1 implements tn3{jo1(tn3 a,tn3 b){}}
class jw0{}
class jx1 implements tn3{jx1(tn3 a,tn3 b){}}
class jz0{}
class jz1{static lz1 a;}
class k01{static l01 a;}
class k02 implements tn3{k02(tn3 a,tn3 b,tn3 c){}}
class k51{}
class k72{}
class k81 implements tn3{k81(tn3 a){}}
class k82{}
class ka1{}
class kb1 implements tn3{kb1(ab1 a){}}
class kf1 implements tn3{kf1(if1 a){}}
class kh1{}
class kl2{}
class kn1{}
class ko1 implements tn3{ko1(tn3 a,tn3 b){}}
class kp1{}
class kx1 implements tn3{kx1(tn3 a,tn3 b){}}
class kz{}
class kz0{}
class l01 implements tn3{static void a(){}}
class l22 implements tn3{l22(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g){}}
class l71{}
class l81{}
class la1 implements tn3{la1(tn3 a){}}
class la2{}
class lb1 implements tn3{lb1(ab1 a){}}
class lb2 implements tn3{lb2(tn3 a,tn3 b,tn3 c){}}
class lc1{}
class lc2{}
class lf1 implements tn3{lf1(if1 a){}}
class lo1 implements tn3{lo1(tn3 a,tn3 b){}}
class lp1{}
class lq2{}
class lu0 extends om1{lu0(su0 a,ou0 b,b21 c,pm1 d){}}
class lv0 implements tn3{static lv0 a;static void a(){}}
class lv1{}
class lw0 implements tn3{lw0(tn3 a){}}
class lx1 implements tn3{lx1(tn3 a,tn3 b){}}
class lz1 implements tn3{static void a(){}}
class m01{static n01 a;}
class m12{}
class m22{}
class m41 implements tn3{m41(tn3 a){}}
class m42{}
class m51{}
class m72 implements tn3{m72(tn3 a,tn3 b,tn3 c,tn3 d){}}
class m82 implements tn3{m82(tn3 a,tn3 b,tn3 c,tn3 d){}}
class mb1 implements tn3{mb1(ab1 a){}}
class mc1{static nc1 a;}
class mn1 implements tn3{mn1(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g,tn3 h){}}
class mo1 implements tn3{mo1(tn3 a,tn3 b){}}
class mp1 implements tn3{mp1(tn3 a,tn3 b){}}
class mv1 implements tn3{mv1(tn3 a,tn3 b,tn3 c){}}
class mw0{}
class mx1{}
class n01 implements tn3{static void a(){}}
class n11<T> extends o11<T>{}
class n12 implements tn3{n12(tn3 a,tn3 b,tn3 c,tn3 d){}}
class n22 implements tn3{n22(tn3 a,tn3 b,tn3 c,tn3 d){}}
class n51{}
class n72{}
class n92{}
class na2 implements tn3{na2(tn3 a,tn3 b,tn3 c,tn3 d){}}
class nb1 implements tn3{nb1(ab1 a){}}
class nc1 implements tn3{static void a(){}}
class nc2 implements tn3{nc2(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f){}}
class nm1{}
class no1 implements tn3{no1(tn3 a,tn3 b){}}
class ns1{}
class nu1{}
class nv1{}
class nw0 implements tn3{nw0(tn3 a){}}
class nx1 implements tn3{nx1(tn3 a){}}
class o11<T>{}
class o22{}
class o42 implements tn3{o42(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class ob1 implements tn3{ob1(ab1 a){}}
class ob2{}
class om1{}
class oo1{static po1 a;}
class or2{}
class os1 implements tn3{os1(tn3 a,tn3 b){}}
class ot1{}
class ou1 implements tn3{ou1(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class ow0{}
class oz{}
class p02{}
class p11<T> implements tn3{p11(tn3 a){}}
class p12{}
class p21<T>{}
class p22 implements tn3{p22(tn3 a,tn3 b,tn3 c){}}
class p32{}
class pb1 implements tn3{pb1(ab1 a){}}
class pb2 implements tn3{pb2(tn3 a,tn3 b){}}
class pc2{}
class pm1{}
class po1 implements tn3{static void a(){}}
class pp1{}
class pr2 implements tn3{pr2(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g,tn3 h){}}
class ps1 implements tn3{ps1(tn3 a,tn3 b){}}
class pt1 implements tn3{pt1(tn3 a,tn3 b,tn3 c,tn3 d){}}
class pw0 implements tn3{pw0(tn3 a){}}
class pw1{}
class pz implements tn3{pz(tn3 a,tn3 b,tn3 c){}}
class q01 implements tn3{q01(tn3 a,tn3 b,tn3 c,tn3 d){}}
class q02 implements tn3{q02(tn3 a,tn3 b){}}
class q12 implements tn3{q12(tn3 a,tn3 b){}}
class q21<T> implements tn3{q21(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g,tn3 h,tn3 i,tn3 j,tn3 k,tn3 l){}}
class q32 implements tn3{q32(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g){}}
class q41{}
class q72 implements tn3{q72(tn3 a,tn3 b){}}
class q82{}
class q92 implements tn3{q92(tn3 a,tn3 b,tn3 c,tn3 d){}}
class qa2{}
class qb1 implements tn3{qb1(ab1 a){}}
class qd2{}
class qo1{static ro1 a;}
class qp1 implements tn3{qp1(tn3 a,tn3 b){}}
class qs1 implements tn3{qs1(tn3 a,tn3 b){}}
class qw1 implements tn3{qw1(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g){}}
class qx1{}
class qx2<T,U>{}
class r01 implements tn3{r01(tn3 a){}}
class r22{}
class r41 implements tn3{r41(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g,tn3 h,tn3 i,tn3 j){}}
class r42<T>{}
class r82 implements tn3{r82(tn3 a,tn3 b){}}
class rb1 implements tn3{rb1(ab1 a){}}
class rd2 implements tn3{rd2(tn3 a,tn3 b){}}
abstract class re1{abstract p21<td1> a();abstract m51 b();abstract ud1 c(b21 a,yd1 b);}
class rm2{}
class ro1 implements tn3{static void a(){}}
class rp1 implements tn3{rp1(tn3 a,tn3 b,tn3 c){}}
class rq1 implements tn3{rq1(qq1 a,tn3 b,tn3 c){}}
class rs1 implements tn3{rs1(tn3 a,tn3 b){}}
class rt0 extends kz0{rt0(su0 a,tt0 b,b21 c,rz0 d){}}
class ru{}
class rw0 implements tn3{rw0(tn3 a){}}
class rx1 implements tn3{rx1(tn3 a,tn3 b){}}
class rz0{}
class s21{}
class s22{}
class s42<T> implements tn3{s42(tn3 a,tn3 b,tn3 c,tn3 d){}}
class sa1{}
class sa2 implements tn3{sa2(tn3 a,tn3 b){}}
class sb1 implements tn3{sb1(ab1 a){}}
class sb2{}
class sc2 implements tn3{sc2(tn3 a,tn3 b,tn3 c){}}
class se1 implements tn3{se1(tn3 a){}}
class sj0{}
abstract class sm1{abstract bm2 a();abstract ti2 b();abstract m51 c();abstract om1 d(b21 a,pm1 b);abstract p21<nm1> l();}
class so1 implements tn3{so1(tn3 a,tn3 b){}}
class sp1 implements tn3{sp1(tn3 a,tn3 b,tn3 c){}}
class sq1 implements tn3{sq1(qq1 a,tn3 b,tn3 c){}}
class sw0{}
class sx1{}
class t02{}
class t21 implements tn3{t21(s21 a,tn3 b){}}
class t22 implements tn3{t22(tn3 a,tn3 b,tn3 c,tn3 d){}}
class t42{}
class t72{}
class t82{}
class ta1 implements tn3{ta1(tn3 a){}}
class tb1 implements tn3{tb1(ab1 a){}}
class td1{}
class te1{static ue1 a;}
class ti2{}
class tm1 implements tn3{tm1(tn3 a,tn3 b,tn3 c){}}
class tp1 implements tn3{tp1(tn3 a,tn3 b,tn3 c){}}
class tq1 implements tn3{tq1(qq1 a,tn3 b,tn3 c){}}
class tt1 implements tn3{tt1(tn3 a,tn3 b,tn3 c){}}
class tu1{}
class tw0 implements tn3{tw0(tn3 a){}}
class tx1 implements tn3{tx1(tn3 a,tn3 b){}}
class u02 implements tn3{u02(tn3 a,tn3 b,tn3 c,tn3 d){}}
class u21 implements tn3{u21(s21 a,tn3 b){}}
class u42 implements tn3{u42(t42 a){}}
class u72 implements tn3{u72(tn3 a,tn3 b){}}
class ua1{}
class ua2{}
class ub1 implements tn3{ub1(ab1 a){}}
class ub2 implements tn3{ub2(tn3 a,tn3 b){}}
class uc2{}
class ud1{}
class ue1 implements tn3{static void a(){}}
class um1 implements tn3{um1(tn3 a){}}
class up1 implements tn3{up1(tn3 a,tn3 b,tn3 c){}}
class uq1 implements tn3{uq1(qq1 a,tn3 b,tn3 c){}}
class us{}
class ut1 implements tn3{ut1(tn3 a,tn3 b){}}
class uu1 implements tn3{uu1(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g,tn3 h){}}
class uw0{}
class ux1{}
class v01{}
class v21 implements tn3{v21(s21 a,tn3 b){}}
class v32{}
class v41{}
class v42 implements tn3{v42(t42 a){}}
class v82 implements tn3{v82(tn3 a){}}
class vb1 implements tn3{vb1(ab1 a){}}
class vb2{}
class ve1{static we1 a;}
class vl2{}
class vm1 implements tn3{vm1(tn3 a){}}
class vp1 implements tn3{vp1(tn3 a,tn3 b,tn3 c){}}
class vq1 implements tn3{vq1(qq1 a,tn3 b,tn3 c){}}
class vt1 implements tn3{vt1(tn3 a,tn3 b){}}
class vw0 implements tn3{vw0(tn3 a){}}
class vx1{static wx1 a;}
class w01{}
class w21 implements tn3{w21(s21 a,tn3 b){}}
class w22<T>{}
class w32 implements tn3{w32(tn3 a,tn3 b,tn3 c){}}
class w40{static x40 a;}
class w41{}
class w72{}
class w92{}
class wa2 implements tn3{wa2(tn3 a){}}
class wb1 implements tn3{wb1(ab1 a){}}
class wc2 implements tn3{wc2(tn3 a,tn3 b,tn3 c){}}
class we1 implements tn3{static void a(){}}
class wm1 implements tn3{wm1(tn3 a){}}
class wo2{static xo2 a;}
class wp1{static xp1 a;}
class wq1 implements tn3{wq1(qq1 a,tn3 b,tn3 c){}}
class wt1 implements tn3{wt1(tn3 a){}}
class wu1{}
class wx1 implements tn3{static void a(){}}
class x21 implements tn3{x21(s21 a,tn3 b){}}
class x22<T> implements tn3{x22(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e,tn3 f,tn3 g,tn3 h,tn3 i){}}
class x32{}
class x40 implements tn3{static void a(){}}
class x41 implements tn3{x41(w41 a,tn3 b){}}
class x82{}
class x92 implements tn3{x92(tn3 a,tn3 b){}}
class xb1 implements tn3{xb1(ab1 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class xb2 implements tn3{xb2(tn3 a,tn3 b){}}
class xe1 implements tn3{xe1(tn3 a,tn3 b,tn3 c,tn3 d){}}
class xl2{}
class xm1 implements tn3{xm1(tn3 a,tn3 b,tn3 c,tn3 d){}}
class xo1{}
class xo2 implements tn3{static void a(){}}
class xp1 implements tn3{static void a(){}}
class xq1 implements tn3{xq1(qq1 a,tn3 b,tn3 c){}}
class xt0 extends v01{xt0(su0 a,tt0 b,b21 c,w01 d){}}
class xt1{static yt1 a;}
class xx1{}
class y02{}
class y21 implements tn3{y21(s21 a,tn3 b){}}
class y32 implements tn3{y32(tn3 a){}}
class y41 implements tn3{y41(w41 a){}}
class y71{}
class y72 implements tn3{y72(tn3 a,tn3 b,tn3 c,tn3 d){}}
class y82 implements tn3{y82(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class ya2{}
class yb1 implements tn3{yb1(ab1 a){}}
class yc2{}
class yd1{}
class ym2{}
class yo{}
class yo1 implements tn3{yo1(tn3 a,tn3 b){}}
class yp1{}
class yq1 implements tn3{yq1(qq1 a,tn3 b,tn3 c){}}
class yt1 implements tn3{static void a(){}}
class yv1{}
class yx1 implements tn3{yx1(tn3 a){}}
class z02 implements tn3{z02(tn3 a,tn3 b,tn3 c,tn3 d,tn3 e){}}
class z21 implements tn3{z21(tn3 a,tn3 b,tn3 c){}}
class z22{}
class z41 implements tn3{z41(w41 a,tn3 b){}}
class z43<T>{}
class z92{}
class zc2 implements tn3{zc2(tn3 a){}}
class zm2 implements tn3{zm2(ym2 a,tn3 b){}}
class zp1 implements tn3{zp1(tn3 a,tn3 b){}}
class zq1 implements tn3{zq1(qq1 a,tn3 b,tn3 c){}}
class zs0 implements tn3{static zs0 a;static void a(){}}
class zt1{static au1 a;}
class zv0{}
class zv1 implements tn3{zv1(tn3 a,tn3 b,tn3 c){}}
class zw1{}
